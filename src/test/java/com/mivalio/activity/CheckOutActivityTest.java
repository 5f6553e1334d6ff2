/*
 * Tests of the home booking form. They cover the pickup and delivery rows it builds from the
 * backend's form and config, the work-hour and address checks, and the custom fields loaded per
 * delivery-type template. They also cover the submit path, which goes either straight to
 * createTaskViaVendor after a confirmation or on to MakePaymentActivity, and the side menu,
 * profile and logout. Each test changes backend.state before homeForm(), since the form reads its
 * config and form data when it opens. The small helpers count rows in a list container or custom
 * fields in one row.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.State;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.userdata.UserData;
import java.util.Calendar;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class CheckOutActivityTest extends AppTestBase {

  /** A field added to the Parcel template the form loads. */
  private void parcelField(String label, String type) {
    // The JSON is built by concatenation, so label and type must not contain quotes. The field is
    // appended after the Parcel template's five fields, so tests reach it as field index 5.
    backend.state.forms.get(1).templates.get("Parcel").add(JsonParser.parseString("{\"label\":\"" + label + "\",\"display_name\":\""
        + label + "\",\"data_type\":\"" + type + "\",\"app_side\":\"1\",\"customer_type\":\"1\",\"required\":0,\"input\":\"\",\"data\":\"\",\"template_id\":\"Parcel\"}"));
  }

  private static int count(Activity a, int list) {
    return ((ViewGroup) a.findViewById(list)).getChildCount();
  }

  private static int fields(View row) {
    return ((ViewGroup) row.findViewById(R.id.llTaskCustomFields)).getChildCount();
  }

  private static int visibility(Activity a, int id) {
    return a.findViewById(id).getVisibility();
  }

  @Test
  public void opensAfterLoginWithAPickupAndADeliveryRow() {
    CheckOutActivity form = homeForm();
    // With default config the form opens with one pickup and one delivery. The pickup cannot be
    // removed and add-pickup is hidden, the name is prefilled, and Parcel loads five custom fields
    // into each row.
    assertEquals(1, count(form, R.id.llPickupTaskList));
    assertEquals(1, count(form, R.id.llDeliveryTaskList));
    assertEquals(View.GONE, pickup(form).findViewById(R.id.tvTaskDetailsRemove).getVisibility());
    assertEquals(View.GONE, visibility(form, R.id.tvAddPickup));
    assertEquals("Jane Doe", text(pickup(form), R.id.etTaskDetailsName));
    assertEquals("Parcel", text(form, R.id.tvDeliveryTypeValue));
    assertEquals(5, fields(pickup(form)));
    assertEquals(5, fields(delivery(form, 0)));
  }

  @Test
  public void aTimeOutsideTheFormsWorkHoursIsRefused() {
    CheckOutActivity form = homeForm();
    Calendar sunday = weekday(10), late = weekday(21);
    while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) sunday.add(Calendar.DAY_OF_MONTH, 1);
    for (Calendar c : new Calendar[] {sunday, late}) {
      time(pickup(form), c);
      assertEquals("Outside working hours", ((TextView) pickup(form).findViewById(R.id.etStartDateTime)).getError().toString());
    }
    // Both refused times leave the pickup time at 0.
    assertEquals(0, form.getPickupArrayList().get(0).getPickupTime());
  }

  @Test
  public void aStopIsAddedAndRemoved() {
    // With multiple tasks allowed, the form opens with no pickup row until one is added.
    backend.state.config.isMultipleTaskAllowed = true;
    CheckOutActivity form = homeForm();
    assertEquals(0, count(form, R.id.llPickupTaskList));
    click(form, R.id.tvAddPickup);
    click(form, R.id.tvAddDelivery);
    click(form, R.id.tvAddDelivery);
    assertEquals(1, count(form, R.id.llPickupTaskList));
    assertEquals(2, count(form, R.id.llDeliveryTaskList));
    // one pickup to many deliveries, never many of both
    assertEquals(View.GONE, visibility(form, R.id.tvAddPickup));
    // Only the first delivery carries template fields; a later delivery starts with none.
    assertEquals(0, fields(delivery(form, 1)));
    click(delivery(form, 0).findViewById(R.id.tvTaskDetailsRemove));
    assertEquals(1, count(form, R.id.llDeliveryTaskList));
    assertEquals("the template moves to the new first delivery", 5, fields(delivery(form, 0)));
    assertEquals(View.VISIBLE, visibility(form, R.id.tvAddPickup));
    click(pickup(form).findViewById(R.id.tvTaskDetailsRemove));
    assertEquals(0, count(form, R.id.llPickupTaskList));
  }

  @Test
  public void theAgentsCountStaysWithinItsBounds() {
    backend.state.config.multipleAgents = 1;
    CheckOutActivity form = homeForm();
    assertEquals(View.VISIBLE, visibility(form, R.id.ll_number_of_agents));
    // Minus at 1 stays at 1, and nine presses of plus from 1 stop at 9 rather than reaching 10.
    click(form, R.id.ibMinusButton_agents);
    assertEquals("1", text(form, R.id.tvQuantity_agents));
    for (int i = 0; i < 9; i++) click(form, R.id.ibAddButton_agents);
    assertEquals("9", text(form, R.id.tvQuantity_agents));
  }

  @Test
  public void aDeliveryTypeTemplateLoadsItsCustomFields() {
    CheckOutActivity form = homeForm();
    // Typing into the pickup's first field must not show up in the delivery's matching field.
    type(field(pickup(form), 0), "Books");
    assertEquals("rows keep their own values", "", text(field(delivery(form, 0), 0), R.id.etCustomFieldValue));
    click(form, R.id.llDeliveryType);
    Dialog chooser = ShadowDialog.getLatestDialog();
    // Row 1 of the chooser is the Documents template, which is sent as template_name and rebuilds
    // both rows with three fields.
    click(row((RecyclerView) chooser.findViewById(R.id.rvDataList), 1));
    click(chooser.findViewById(R.id.btnDone));
    waitFor("the Documents fields", () -> "Documents".equals(text(form, R.id.tvDeliveryTypeValue)));
    assertEquals("Documents", backend.state.last("getCustomFieldsForTemplate").get("template_name"));
    assertEquals(3, fields(pickup(form)));
    assertEquals(3, fields(delivery(form, 0)));
  }

  @Test
  public void anEmptyAddressShowsTheAddressErrorAndSendsNothing() {
    CheckOutActivity form = homeForm();
    time(pickup(form), weekday(10));
    time(delivery(form, 0), weekday(11));
    // Both times are valid but the address is empty, so the pickup address shows the error and no
    // price request is sent.
    click(form, R.id.tvProceedToPay);
    assertEquals("Please enter pickup address", ((TextView) pickup(form).findViewById(R.id.etTaskDetailsAddress)).getError().toString());
    assertEquals(0, backend.state.count("sendPaymentForTask"));
  }

  @Test
  public void aValidTaskWithoutPaymentAsksThenCreatesTheTaskWithItsNotes() {
    // With every payment method disabled, the button reads Submit and the task is created directly
    // instead of going to payment.
    for (var m : backend.state.forms.get(1).paymentMethods) m.enabled = 0;
    backend.state.config.multipleAgents = 1;
    CheckOutActivity form = homeForm();
    assertEquals("Submit", text(form, R.id.tvProceedToPay));
    fillIn(form);
    click(form, R.id.rlDescriptionHeader);
    ((EditText) form.findViewById(R.id.etDescription)).setText("Ring twice");
    // One press of plus raises the agents from 1 to 2, which is sent as no_of_agents "2".
    click(form, R.id.ibAddButton_agents);
    click(form, R.id.tvProceedToPay);
    // Nothing is created until the confirmation dialog is accepted.
    assertEquals(0, backend.state.count("createTaskViaVendor"));
    confirm();
    // The pickup and the delivery become two tasks.
    waitFor("the tasks", () -> backend.state.tasks.size() == 2);
    Map<String, String> sent = backend.state.last("createTaskViaVendor");
    assertEquals("Ring twice", sent.get("job_description"));
    assertEquals("2", sent.get("no_of_agents"));
    assertEquals(String.valueOf(weekday(10).getTimeInMillis()), sent.get("job_pickup_datetime"));
    assertEquals(String.valueOf(weekday(11).getTimeInMillis()), sent.get("job_delivery_datetime"));
    Intent details = nextStarted(form);
    assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
    // The details screen opens with the job id of the first created task.
    assertEquals(backend.state.tasks.get(0).jobId, details.getIntExtra("job_id", 0));
  }

  @Test
  public void withPaymentTheTaskGoesOnToMakePaymentWithItsExtras() {
    CheckOutActivity form = homeForm();
    assertEquals("Proceed to pay", text(form, R.id.tvProceedToPay));
    fillIn(form);
    click(form, R.id.tvProceedToPay);
    Intent pay = nextStarted(form);
    assertEquals(MakePaymentActivity.class.getName(), pay.getComponent().getClassName());
    Bundle extras = pay.getExtras();
    // VALUE_PAYMENT is the bitwise OR of the enabled methods' flags.
    assertEquals(State.CARD | State.CASH | State.WALLET, extras.getLong("VALUE_PAYMENT"));
    assertTrue(extras.getSerializable(UserData.class.getName()) instanceof UserData);
    assertTrue(extras.getParcelable("send_payment") != null);
    // The form data travels under CheckOutActivity's class name, and its pickups entry carries the
    // address fillIn typed.
    assertTrue(((Map<?, ?>) extras.getSerializable(CheckOutActivity.class.getName())).get("pickups").toString().contains("Great Russell St"));
    // No task exists yet; creating it is left to the payment screen.
    assertEquals(0, backend.state.count("createTaskViaVendor"));
  }

  @Test
  public void aDeliveryOnlyFormSendsItsDeliveryTime() {
    // With workFlow 4 the form opens with no pickup row, so only the delivery is filled and its
    // time is sent.
    backend.state.forms.get(1).workFlow = 4;
    CheckOutActivity form = homeForm();
    assertEquals(0, count(form, R.id.llPickupTaskList));
    fillDelivery(form, delivery(form, 0));
    click(form, R.id.tvProceedToPay);
    waitFor("the price", () -> backend.state.count("sendPaymentForTask") == 1);
    assertEquals(String.valueOf(weekday(11).getTimeInMillis()), backend.state.last("sendPaymentForTask").get("job_delivery_datetime"));
  }

  /** Adds a barcode name and value in the row's BarcodeVerification field (the sixth). */
  private static void barcode(View row, String code) {
    // Index 5 is the field parcelField appended after the template's five.
    View field = field(row, 5);
    click(field.findViewById(R.id.tvAddBarcodeVerificationField));
    View pair = row((RecyclerView) field.findViewById(R.id.rvBarcodeVerification), 0);
    EditText name = pair.findViewById(R.id.etBarcodeFieldName), value = pair.findViewById(R.id.etBarcodeFieldValue);
    // Each EditText gains focus before its text is set and loses it afterwards.
    name.requestFocus();
    name.setText("Box");
    value.requestFocus();
    value.setText(code);
    name.requestFocus(); // under Robolectric getCurrentFocus() stays null, so the form's own clearFocus is not reached
  }

  @Test
  public void barcodePairsAreSentInTheTemplateData() {
    parcelField("parcel_codes", "BarcodeVerification");
    CheckOutActivity form = homeForm();
    fillIn(form);
    barcode(pickup(form), "4006381333931");
    barcode(delivery(form, 0), "4006381333931");
    click(form, R.id.tvProceedToPay);
    waitFor("the price", () -> backend.state.count("sendPaymentForTask") == 1);
    // The pickups parameter is a JSON array; the first pickup's template_data entry 5 is the
    // barcode field, whose data must hold the code.
    JsonObject sent = JsonParser.parseString(backend.state.last("sendPaymentForTask").get("pickups"))
        .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("template_data").get(5).getAsJsonObject();
    assertTrue(sent.toString(), sent.get("data").getAsString().contains("4006381333931"));
  }

  @Test
  public void aConditionalFieldShowsTheChildrenOfTheChosenValue() {
    View insurance = field(pickup(homeForm()), 4);
    Spinner spinner = insurance.findViewById(R.id.spnCustomFieldValues);
    ViewGroup children = insurance.findViewById(R.id.llConditionalFields);
    assertEquals(0, children.getChildCount());
    // Position 1 shows one child and position 2 shows none; idleMainLooper lets the selection
    // callback run before the count is read.
    spinner.setSelection(1);
    ShadowLooper.idleMainLooper();
    assertEquals("Yes shows the declared value", 1, children.getChildCount());
    spinner.setSelection(2);
    ShadowLooper.idleMainLooper();
    assertEquals(0, children.getChildCount());
  }

  @Test
  public void anImageFieldPicksAnImageFromTheGallery() {
    parcelField("photo", "Image");
    CheckOutActivity form = homeForm();
    View photo = field(pickup(form), 5);
    click(photo.findViewById(R.id.vCustomFieldIcon));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery));
    // The gallery's answer is fed back as an OK result with a content Uri, which adds one image to
    // the field's list.
    shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    assertEquals(1, ((RecyclerView) photo.findViewById(R.id.rvImages)).getAdapter().getItemCount());
  }

  @Test
  public void theSideMenuShowsTheNameAndTheRowsTheConfigurationAllowsEachOpeningItsScreen() {
    // The referral flag makes the refer-and-earn row visible.
    backend.state.config.isReferralRequired = true;
    CheckOutActivity form = homeForm();
    // ibBack opens the side menu; the chat row stays hidden, and each listed row must be visible
    // and start its screen.
    click(form, R.id.ibBack);
    assertEquals("Jane Doe", text(form, R.id.slider_tv_name));
    assertEquals(View.GONE, visibility(form, R.id.llHippoChat));
    int[] rows = {R.id.tvAllOrders, R.id.tvPaymentMethod, R.id.tvWallet, R.id.tvReferalAndEarn};
    Class<?>[] screens = {AllTasksActivity.class, PaymentMethodActivity.class, CustomerWalletActivity.class, ReferActivity.class};
    for (int i = 0; i < rows.length; i++) {
      assertEquals(View.VISIBLE, visibility(form, rows[i]));
      click(form, rows[i]);
      assertEquals(screens[i].getName(), nextStarted(form).getComponent().getClassName());
    }
  }

  @Test
  public void theProfileRowOpensTheProfileWhichAnswersWithItsUserData() {
    CheckOutActivity form = homeForm();
    click(form, R.id.rlFleetImage);
    ShadowActivity.IntentForResult opened = nextForResult(form);
    // The profile is started for result with request code 512.
    assertEquals(512, opened.requestCode);
    ProfileActivity profile = launch(opened.intent);
    assertEquals("jane@example.com", text(profile, R.id.etEmail));
    // Leaving the profile with back answers RESULT_OK and the user data.
    profile.onBackPressed();
    assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    assertTrue(shadowOf(profile).getResultIntent().getSerializableExtra(UserData.class.getName()) instanceof UserData);
  }

  @Test
  public void logoutAsksThenReturnsToTheLauncherWithNoSession() {
    CheckOutActivity form = homeForm();
    click(form, R.id.ivLogout);
    // The session is kept until the logout is confirmed.
    assertEquals(backend.state.customer().accessToken, Dependencies.getAccessToken(app));
    confirm();
    Intent restart = nextStarted(form);
    // The restart clears the task, and the stored token is emptied.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
        restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    assertEquals("", Dependencies.getAccessToken(app));
    assertTrue(form.isFinishing());
    int logins = backend.state.count("loginViaAccessToken");
    assertEquals(CheckEmailActivity.class.getName(), nextStarted(launch(restart)).getComponent().getClassName());
    // The relaunched launcher goes to the e-mail screen without another loginViaAccessToken call.
    assertEquals(logins, backend.state.count("loginViaAccessToken"));
  }
}
