/*
 * Tests of the change-password screen, opened from the profile. Empty, mismatched or unchanged
 * entries are refused on the screen with no changePassword call. The server checks the current
 * password, and on success the app stores the new token it returns.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import com.hbb20.CountryCodePicker;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import org.junit.Test;

public class ChangePasswordActivityTest extends AppTestBase {

  private ChangePasswordActivity openFromProfile() {
    ProfileActivity profile = launch(ProfileActivity.class, homeIntent());
    // The profile must show the customer's +44 code before the test moves on to the password
    // screen.
    assertEquals("+44", ((CountryCodePicker) profile.findViewById(R.id.tvCountryCode)).getSelectedCountryCodeWithPlus());
    click(profile, R.id.btnChangePassword);
    return follow(profile);
  }

  private static void fill(ChangePasswordActivity a, String old, String next, String confirm) {
    ((EditText) a.findViewById(R.id.etOldPassword)).setText(old);
    ((EditText) a.findViewById(R.id.etNewPassword)).setText(next);
    ((EditText) a.findViewById(R.id.etConfirmPassword)).setText(confirm);
    // Every fill overwrites all three fields before pressing, so one screen can be reused for
    // several cases.
    click(a, R.id.btnChangePassword);
  }

  private static String error(ChangePasswordActivity a, int id) {
    // String.valueOf turns a missing error into "null", so the assertion fails with a message
    // instead of a NullPointerException.
    return String.valueOf(((EditText) a.findViewById(id)).getError());
  }

  @Test
  public void passwordIsChangedAndTheNewTokenStored() {
    ChangePasswordActivity change = openFromProfile();
    String oldToken = backend.state.customer().accessToken;
    // secret123 is the seeded account's password.
    fill(change, "secret123", "newpass456", "newpass456");
    assertEquals(change.getString(R.string.password_updated), alert());
    assertEquals("newpass456", backend.state.customer().password);
    // The backend issues a new token on a password change, and the next line checks that the app
    // stored it.
    assertNotEquals(oldToken, backend.state.customer().accessToken);
    assertEquals(backend.state.customer().accessToken, Dependencies.getAccessToken(change));
  }

  @Test
  public void emptyMismatchOrUnchangedPasswordGivesTheErrorAndSendsNothing() {
    ChangePasswordActivity change = openFromProfile();
    fill(change, "", "newpass456", "newpass456");
    assertEquals(change.getString(R.string.old_password_field_required), error(change, R.id.etOldPassword));
    fill(change, "secret123", "newpass456", "newpass789");
    assertEquals(change.getString(R.string.new_and_confirm_password_should_be_same), error(change, R.id.etConfirmPassword));
    // The new password equals the current one, which is refused even though both entries match.
    fill(change, "secret123", "secret123", "secret123");
    assertEquals(change.getString(R.string.password_same_current_new), error(change, R.id.etConfirmPassword));
    // None of the three invalid attempts reached the backend.
    assertEquals(0, backend.state.count("changePassword"));
  }

  @Test
  public void wrongCurrentPasswordIsRefusedByTheServer() {
    ChangePasswordActivity change = openFromProfile();
    String token = Dependencies.getAccessToken(change);
    fill(change, "wrong-one", "newpass456", "newpass456");
    assertEquals("The current password is incorrect", alert());
    assertEquals("secret123", backend.state.customer().password);
    // A refused change leaves the stored session token as it was.
    assertEquals(token, Dependencies.getAccessToken(change));
  }
}
