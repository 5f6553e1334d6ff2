package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ForgotPasswordActivityTest extends AppTestBase {

  private ForgotPasswordActivity openFromEmailScreen(String email) {
    CheckEmailActivity check = launch(CheckEmailActivity.class,
        new Intent().putExtra("country_code", "GB").putExtra("continent_code", "EU"));
    ((EditText) check.findViewById(R.id.edtEmail)).setText(email);
    click(check, R.id.tvForgotPassword);
    Intent next = nextStarted(check);
    assertEquals(1, next.getIntExtra("from_screen", 0));
    return launch(next);
  }

  /** The message of the app's AlertDialog on screen, or null. */
  static String dialogMessage() {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      TextView t = d.findViewById(R.id.tvMessage);
      if (d.isShowing() && t != null) return t.getText().toString();
    }
    return null;
  }

  static String snack(Activity a) {
    TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
    return t == null ? null : t.getText().toString();
  }

  @Test
  public void resetLinkIsRequestedForAKnownEmailAndTheMessageShows() {
    ForgotPasswordActivity forgot = openFromEmailScreen("jane@example.com");
    assertEquals("jane@example.com", text(forgot, R.id.metEmail));
    click(forgot, R.id.btnSendLink);
    waitFor("the reset message", () -> dialogMessage() != null);
    assertEquals("A link to reset your password has been sent to jane@example.com", dialogMessage());
    assertTrue(backend.state.customer().resetLinkSent);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    assertTrue(forgot.isFinishing());
  }

  @Test
  public void emptyOrInvalidEmailGivesTheMessageAndSendsNothing() {
    ForgotPasswordActivity forgot = openFromEmailScreen("");
    click(forgot, R.id.btnSendLink);
    assertEquals(forgot.getString(R.string.email_field_required), snack(forgot));
    ((EditText) forgot.findViewById(R.id.metEmail)).setText("jane@");
    click(forgot, R.id.btnSendLink);
    assertEquals(forgot.getString(R.string.enter_valid_email), snack(forgot));
    assertEquals(0, backend.state.count("forgotPassword"));
  }

  @Test
  public void unknownEmailIsRefused() {
    ForgotPasswordActivity forgot = openFromEmailScreen("nobody@example.com");
    click(forgot, R.id.btnSendLink);
    waitFor("the refusal", () -> dialogMessage() != null);
    assertEquals("No account is registered with this e-mail", dialogMessage());
    assertNull(backend.state.account("nobody@example.com"));
  }
}
