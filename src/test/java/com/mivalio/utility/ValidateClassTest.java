/*
 * Submits the change-password form with a five-character new password. The field must show the
 * invalid-password error and take focus, and no change request may reach the backend. The next
 * part checks that the new-password field drops spaces and is limited to 25 characters. After
 * that, a null email is invalid and stored phone numbers split into their code and their number.
 */
package com.mivalio.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.activity.ChangePasswordActivity;
import org.junit.Test;

public class ValidateClassTest extends AppTestBase {

  @Test
  public void newPasswordNeedsSixToTwentyFiveCharactersAndTakesNoSpaces() {
    ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
    EditText next = change.findViewById(R.id.etNewPassword);
    ((EditText) change.findViewById(R.id.etOldPassword)).setText("secret123");
    next.setText("abc12");
    ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("abc12");
    click(change, R.id.btnChangePassword);
    assertEquals(change.getString(R.string.invalid_password_user), String.valueOf(next.getError()));
    assertTrue(next.hasFocus());
    // Validation stops the submit before any change request is sent.
    assertEquals(0, backend.state.count("changePassword"));

    // Without spaces this text has 27 characters, so the expected read-back is the first 25
    // characters with the spaces removed.
    next.setText("new pass 456789 0123456789 more");
    assertEquals("newpass4567890123456789mo", Utils.get(next));
    next.setError(null);
    // 25 characters and no spaces passes the check, and the error cleared just above stays
    // cleared.
    assertTrue(new ValidateClass(change).checkPasswordForUser(next));
    assertNull(next.getError());
  }

  @Test
  public void noEmailIsInvalidAndAStoredPhoneSplitsIntoItsCodeAndNumber() {
    assertFalse(Utils.isEmailValid(null));
    // The code is the digits between "+" and the first "-"; the rest is kept as written, including
    // its spaces.
    assertArrayEquals(new String[] {"44", "20 7946 0018"}, Utils.splitNumberByCode(null, "+44-20 7946 0018"));
    // A number with no "+" code gives an empty code and the number unchanged.
    assertArrayEquals(new String[] {"", "2079460018"}, Utils.splitNumberByCode(null, "2079460018"));
  }
}
