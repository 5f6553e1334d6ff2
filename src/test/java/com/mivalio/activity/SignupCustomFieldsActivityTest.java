/*
 * Tests the screen for sign-up fields that a returning user has not finished, reached from the
 * launcher when the customer's registration status is 2. Fields are looked up by position in the
 * field container, typed into or picked, and then sent. The stored helper reads the sent values
 * back from the backend's copy of the fields, including fields nested under a parent's child
 * items. One test covers a required field that only appears after a choice, and the other covers a
 * phone field split into country code and number.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import backend.State;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SignupCustomFieldsActivityTest extends AppTestBase {

  /** A returning user whose sign-up fields are pending, started from the launcher. */
  private SignupCustomFieldsActivity openPending() {
    // Marks the sign-up as pending so that the launcher opens this screen; after a successful send
    // the test expects 1.
    backend.state.customer().registrationStatus = 2;
    SignupCustomFieldsActivity s = launch(homeIntent());
    // The first Continue leaves the screen that appears first and shows the fields; it does not
    // submit them.
    click(s, R.id.btnContinue);
    return s;
  }

  private static ViewGroup field(SignupCustomFieldsActivity s, int i) {
    return (ViewGroup) ((ViewGroup) s.findViewById(R.id.llCustomFields)).getChildAt(i + 2); // after the hidden list
  }

  private static void pick(View field, int position) {
    ((Spinner) field.findViewById(R.id.spnCustomFieldValues)).setSelection(position);
    // Spinner selection reaches its listener through the main looper, so it is idled before
    // conditional fields are read.
    ShadowLooper.idleMainLooper();
  }

  /**
   * Finds a field by label among the top-level fields and their child_items groups and returns its
   * data. A top-level label is checked before its children, and null is returned when no label
   * matches.
   */
  private String stored(String label) {
    for (JsonElement e : backend.state.customer().signupFields) {
      JsonObject f = e.getAsJsonObject();
      if (f.get("label").getAsString().equals(label)) return f.get("data").getAsString();
      if (f.has("child_items"))
        for (JsonElement b : f.getAsJsonArray("child_items"))
          for (JsonElement c : b.getAsJsonObject().getAsJsonArray("items"))
            if (c.getAsJsonObject().get("label").getAsString().equals(label)) return c.getAsJsonObject().get("data").getAsString();
    }
    return null;
  }

  @Test
  public void pendingFieldsAreFilledRefusedWhileRequiredEmptyAndSentGoesHome() {
    // Clears every stored value so that all fields start empty and the required check is reached.
    for (JsonElement e : backend.state.customer().signupFields) e.getAsJsonObject().addProperty("data", "");
    SignupCustomFieldsActivity s = openPending();
    type(field(s, 0), "Acme");
    field(s, 1).findViewById(R.id.rlParent).performClick();
    pick(field(s, 2), 2);
    pick(field(s, 3), 1);
    // Field 3's conditional container gains the VAT field once option 1 is picked; it is captured
    // now and typed into later.
    ViewGroup vat = (ViewGroup) ((ViewGroup) field(s, 3).findViewById(R.id.llConditionalFields)).getChildAt(0);
    click(s, R.id.btnContinue);
    // The required VAT field is still empty, so sending is refused with a snackbar and no submit
    // request is made.
    assertEquals("Vat number is required", snackbar(s));
    assertEquals(0, backend.state.count("submitSignupTemplate"));
    type(vat, "GB123");
    click(s, R.id.btnContinue);
    assertEquals(CheckOutActivity.class.getName(), nextStarted(s).getComponent().getClassName());
    State.Account jane = backend.state.customer();
    assertEquals(1, jane.registrationStatus);
    // The values are joined in the order of the labels passed to stored, each read from the
    // backend after the send.
    assertEquals("Acme|true|Car|Business|GB123", String.join("|", stored("company"), stored("newsletter"),
        stored("vehicle"), stored("customer_kind"), stored("vat_number")));
  }

  @Test
  public void savedPhoneKeepsItsCountryAndAPickedCountryReachesTheNumber() {
    // Copies the first field and turns it into a phone field, so that it has the same structure
    // with a different type and value.
    JsonObject phone = backend.state.customer().signupFields.get(0).getAsJsonObject().deepCopy();
    phone.addProperty("label", "phone");
    phone.addProperty("display_name", "Phone");
    phone.addProperty("data_type", "Telephone");
    phone.addProperty("data", "+442079460018");
    backend.state.customer().signupFields.add(phone);
    SignupCustomFieldsActivity s = openPending();
    ViewGroup field = field(s, 4);
    // The saved "+442079460018" is split into the picker's "+44" and the number "2079460018".
    assertEquals("+44", ((CountryCodePicker) field.findViewById(R.id.tvCountryCode)).getSelectedCountryCodeWithPlus());
    assertEquals("2079460018", ((EditText) field.findViewById(R.id.etCustomFieldValue)).getText().toString());
    field.findViewById(R.id.llCountryCode).performClick();
    ShadowLooper.idleMainLooper();
    DialogFragment picker = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
    ListView list = ((AlertDialog) picker.getDialog()).getListView();
    int france = 0;
    while (!list.getAdapter().getItem(france).toString().equals("France (+33)")) france++;
    // The loop above stops at the first row labelled "France (+33)" and fails if no such row
    // exists.
    list.performItemClick(null, france, france);
    ShadowLooper.idleMainLooper();
    type(field, "612345678");
    click(s, R.id.btnContinue);
    nextStarted(s);
    // The newly picked "+33" replaces "+44" and is joined to the typed "612345678" without a
    // separator.
    assertEquals("+33612345678", stored("phone"));
  }
}
