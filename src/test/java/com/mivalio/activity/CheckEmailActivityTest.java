/*
 * Tests of the first-launch sign-in screen, its guest login and sign-up through to the welcome
 * screen. A successful sign-in restarts the launcher, so the checks follow that restart and read
 * which screen the launcher opens next. They expect CheckOutActivity and the account's token
 * stored in Dependencies.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.userdata.UserData;
import org.junit.Test;

public class CheckEmailActivityTest extends AppTestBase {

  /** A new install's e-mail screen, as the launcher opens it. */
  private static CheckEmailActivity emailScreen() {
    // With no stored token, following the screen that startApp opens lands on the e-mail screen.
    return follow(startApp());
  }

  private static void login(CheckEmailActivity check, String email, String password) {
    ((EditText) check.findViewById(R.id.edtEmail)).setText(email);
    ((EditText) check.findViewById(R.id.edtPassword)).setText(password);
    click(check, R.id.btnLogin);
  }

  /** The screen that the launcher, started over by the e-mail screen, opens. */
  private static String afterStartOver(CheckEmailActivity check) {
    // This takes two hops: the launcher that the e-mail screen starts, then the intent that
    // launcher starts.
    return nextStarted(follow(check)).getComponent().getClassName();
  }

  @Test
  public void theSeededAccountSignsInAndReachesHome() {
    CheckEmailActivity check = emailScreen();
    login(check, "jane@example.com", "secret123");
    assertEquals(CheckOutActivity.class.getName(), afterStartOver(check));
    assertEquals(backend.state.customer().accessToken, Dependencies.getAccessToken(app));
  }

  @Test
  public void missingOrMalformedFieldsGiveTheMessageAndSendNothing() {
    CheckEmailActivity check = emailScreen();
    // Each invalid entry shows its own snackbar; the last assertion checks that no login request
    // was sent.
    login(check, "", "secret123");
    assertEquals(check.getString(R.string.email_field_required), snackbar(check));
    login(check, "jane@", "secret123");
    assertEquals(check.getString(R.string.enter_valid_email), snackbar(check));
    login(check, "jane@example.com", "");
    assertEquals(check.getString(R.string.password_field_required), snackbar(check));
    assertEquals(0, backend.state.count("login"));
  }

  @Test
  public void aWrongPasswordShowsTheBackendsMessage() {
    CheckEmailActivity check = emailScreen();
    login(check, "jane@example.com", "wrong");
    assertEquals("The e-mail or password is incorrect", alert());
    // An empty stored token means no session was kept after the refusal.
    assertEquals("", Dependencies.getAccessToken(app));
  }

  @Test
  public void guestLoginShowsOnlyWhenAllowedAndSignsUpAGuest() {
    // The guest flag is read when the screen opens, so a fresh screen is opened after each change.
    backend.state.config.isGuestLogin = false;
    assertEquals(View.GONE, emailScreen().findViewById(R.id.tvGuestLogin).getVisibility());
    backend.state.config.isGuestLogin = true;
    CheckEmailActivity check = emailScreen();
    click(check, R.id.tvGuestLogin);
    Intent home = nextStarted(follow(check));
    assertEquals(CheckOutActivity.class.getName(), home.getComponent().getClassName());
    // The guest account is taken as the last one appended to the accounts list.
    State.Account guest = backend.state.accounts.get(backend.state.accounts.size() - 1);
    assertTrue(guest.guest);
    // The home intent carries the serialized UserData, whose vendor first name is Guest.
    assertEquals("Guest", ((UserData) home.getSerializableExtra(UserData.class.getName())).getData().getVendorDetails().getFirstName());
  }

  @Test
  public void signUpReachesTheWelcomeScreenWhoseDemoGoesHome() {
    CheckEmailActivity check = emailScreen();
    click(check, R.id.signUpTV);
    SignUpActivity signUp = follow(check);
    ((EditText) signUp.findViewById(R.id.username)).setText("Ann Lee");
    ((EditText) signUp.findViewById(R.id.email)).setText("ann@example.com");
    ((EditText) signUp.findViewById(R.id.contact)).setText("7700 900123");
    ((EditText) signUp.findViewById(R.id.password)).setText("pass1234");
    click(signUp, R.id.email_sign_up_button);
    // Sign-up is blocked until the terms box is ticked, and nothing reaches the backend.
    assertEquals(signUp.getString(R.string.please_accept_terms_conditions), snackbar(signUp));
    assertEquals(0, backend.state.count("signup"));
    click(signUp, R.id.cbTermsConditions);
    click(signUp, R.id.email_sign_up_button);
    WelcomeActivity welcome = follow(signUp);
    State.Account ann = backend.state.account("ann@example.com");
    assertEquals("pass1234", ann.password);
    // The stored phone joins the default +44 code and the typed number with a space.
    assertEquals("+44 7700 900123", ann.phone);
    // The welcome screen's demo button goes home with the new account's token stored.
    click(welcome, R.id.btnDemo);
    assertEquals(CheckOutActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    assertEquals(ann.accessToken, Dependencies.getAccessToken(app));
  }
}
