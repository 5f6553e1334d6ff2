/*
 * Tests of the forgot-password screen, opened from the e-mail screen's link with the typed address
 * carried over. Empty or malformed addresses are refused on the screen, and the backend answers
 * for known and unknown accounts.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import org.junit.Test;

public class ForgotPasswordActivityTest extends AppTestBase {

  private ForgotPasswordActivity openFromEmailScreen(String email) {
    CheckEmailActivity check = launch(CheckEmailActivity.class, new Intent());
    ((EditText) check.findViewById(R.id.edtEmail)).setText(email);
    click(check, R.id.tvForgotPassword);
    Intent next = nextStarted(check);
    // The intent marks its origin with from_screen 1.
    assertEquals(1, next.getIntExtra("from_screen", 0));
    return launch(next);
  }

  @Test
  public void resetLinkIsRequestedForAKnownEmailAndTheMessageShows() {
    ForgotPasswordActivity forgot = openFromEmailScreen("jane@example.com");
    assertEquals("jane@example.com", text(forgot, R.id.metEmail));
    click(forgot, R.id.btnSendLink);
    assertEquals("A link to reset your password has been sent to jane@example.com", alert());
    // The backend records that a reset link was sent, and confirming the alert closes the screen.
    assertTrue(backend.state.customer().resetLinkSent);
    confirm();
    assertTrue(forgot.isFinishing());
  }

  @Test
  public void emptyOrInvalidEmailGivesTheMessageAndSendsNothing() {
    ForgotPasswordActivity forgot = openFromEmailScreen("");
    click(forgot, R.id.btnSendLink);
    assertEquals(forgot.getString(R.string.email_field_required), snackbar(forgot));
    ((EditText) forgot.findViewById(R.id.metEmail)).setText("jane@");
    click(forgot, R.id.btnSendLink);
    assertEquals(forgot.getString(R.string.enter_valid_email), snackbar(forgot));
    // Neither invalid address reached the backend.
    assertEquals(0, backend.state.count("forgotPassword"));
  }

  @Test
  public void unknownEmailIsRefused() {
    ForgotPasswordActivity forgot = openFromEmailScreen("nobody@example.com");
    click(forgot, R.id.btnSendLink);
    assertEquals("No account is registered with this e-mail", alert());
  }
}
