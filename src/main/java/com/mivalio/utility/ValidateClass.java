package com.mivalio.utility;

import android.app.Activity;
import android.widget.EditText;

import com.mivalio.R;
import com.mivalio.appdata.Restring;

/**
 * Field checks of a form screen. Each failed check shows its message (on the field, or as a
 * snackbar), moves the focus to the field and returns false.
 */
public class ValidateClass {
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 25;
    private final Activity activity;

    public ValidateClass(Activity activity) {
        this.activity = activity;
    }

    public boolean showSnackAndRequestFocus(EditText editText, String message) {
        Utils.snackBar(activity, message);
        editText.requestFocus();
        return false;
    }

    public boolean setErrorAndRequestFocus(EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
        return false;
    }

    /** True when the field is empty; its message is then shown on it. */
    public boolean genericEmpty(EditText editText, String message) {
        if (Utils.isEmpty(editText)) {
            setErrorAndRequestFocus(editText, message);
            return true;
        }
        return false;
    }

    /** A password is 6 to 25 characters without spaces. */
    public boolean checkPasswordForUser(EditText editText) {
        String password = editText.getText() == null ? "" : editText.getText().toString();
        if (password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH
                || !password.equals(password.replaceAll("\\s", ""))) {
            return setErrorAndRequestFocus(editText, Restring.getString(activity, R.string.invalid_password_user));
        }
        return true;
    }
}
