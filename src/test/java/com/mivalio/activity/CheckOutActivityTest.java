package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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
import com.mivalio.utility.Transition;
import java.util.Calendar;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class CheckOutActivityTest extends AppTestBase {

  /** A returning user starts the app and lands on the task form once its template is loaded. */
  private CheckOutActivity home() {
    signedIn();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    CheckOutActivity form = follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
    waitFor("the template", () -> !text(form, R.id.tvDeliveryTypeValue).isEmpty());
    return form;
  }

  /** A field added to the Parcel template the form loads. */
  private void parcelField(String label, String type) {
    backend.state.forms.get(1).templates.get("Parcel").add(JsonParser.parseString("{\"label\":\"" + label + "\",\"display_name\":\""
        + label + "\",\"data_type\":\"" + type + "\",\"app_side\":\"1\",\"customer_type\":\"1\",\"required\":0,\"input\":\"\",\"data\":\"\",\"template_id\":\"Parcel\"}"));
  }

  static View row(Activity a, int list, int i) {
    return ((ViewGroup) a.findViewById(list)).getChildAt(i);
  }

  static int count(Activity a, int list) {
    return ((ViewGroup) a.findViewById(list)).getChildCount();
  }

  static ViewGroup fields(View row) {
    return row.findViewById(R.id.llTaskCustomFields);
  }

  private static int visibility(Activity a, int id) {
    return a.findViewById(id).getVisibility();
  }

  /** The address comes back from the map screen the row opens (request 513). */
  static void address(Activity form, View row, String address, double lat, double lng) {
    click(row.findViewById(R.id.etTaskDetailsAddress));
    Intent map = nextStarted(form);
    assertEquals(AddFromMapActivity.class.getName(), map.getComponent().getClassName());
    shadowOf(form).receiveResult(map, Activity.RESULT_OK,
        new Intent().putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng));
  }

  /** Picks a date, then a time, in the row's time field. */
  static void time(View row, Calendar c) {
    click(row.findViewById(R.id.etStartDateTime));
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
    clock.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    click(clock.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  static void type(View field, String text) {
    ((EditText) field.findViewById(R.id.etCustomFieldValue)).setText(text);
  }

  /** Tomorrow, or Monday in place of a Sunday (the form's hours are Monday to Saturday, 8 to 20), at the hour given. */
  static Calendar weekday(int hour) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, 1);
    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) c.add(Calendar.DAY_OF_MONTH, 1);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c;
  }

  /** Both rows given an address, a time and the Parcel template's required description. */
  static void fillIn(Activity form) {
    View pickup = row(form, R.id.llPickupTaskList, 0), delivery = row(form, R.id.llDeliveryTaskList, 0);
    address(form, pickup, "Great Russell St, London WC1B 3DG", 51.5194, -0.1270);
    address(form, delivery, "Tower Hill, London EC3N 4AB", 51.5081, -0.0759);
    time(pickup, weekday(10));
    time(delivery, weekday(11));
    type(fields(pickup).getChildAt(0), "Books");
    type(fields(delivery).getChildAt(0), "Books");
  }

  static String snackbar(Activity a) {
    TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    return t == null ? null : t.getText().toString();
  }

  @Test
  public void opensAfterLoginWithAPickupAndADeliveryRow() {
    CheckOutActivity form = home();
    assertEquals(1, count(form, R.id.llPickupTaskList));
    assertEquals(1, count(form, R.id.llDeliveryTaskList));
    View pickup = row(form, R.id.llPickupTaskList, 0);
    assertEquals(View.GONE, pickup.findViewById(R.id.tvTaskDetailsRemove).getVisibility());
    assertEquals(View.GONE, visibility(form, R.id.tvAddPickup));
    assertEquals("Jane Doe", ((TextView) pickup.findViewById(R.id.etTaskDetailsName)).getText().toString());
    assertEquals("Parcel", text(form, R.id.tvDeliveryTypeValue));
    assertEquals(5, fields(pickup).getChildCount());
    assertEquals(5, fields(row(form, R.id.llDeliveryTaskList, 0)).getChildCount());
  }

  @Test
  public void aTimeOutsideTheFormsWorkHoursIsRefused() {
    CheckOutActivity form = home();
    View pickup = row(form, R.id.llPickupTaskList, 0);
    Calendar sunday = weekday(10), late = weekday(21);
    while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) sunday.add(Calendar.DAY_OF_MONTH, 1);
    for (Calendar c : new Calendar[] {sunday, late}) {
      time(pickup, c);
      assertEquals("Outside working hours", ((TextView) pickup.findViewById(R.id.etStartDateTime)).getError().toString());
    }
    assertEquals(0, form.getPickupArrayList().get(0).getPickupTime());
  }

  @Test
  public void aStopIsAddedAndRemoved() {
    backend.state.config.isMultipleTaskAllowed = true;
    CheckOutActivity form = home();
    assertEquals(0, count(form, R.id.llPickupTaskList));
    click(form, R.id.tvAddPickup);
    click(form, R.id.tvAddDelivery);
    click(form, R.id.tvAddDelivery);
    assertEquals(1, count(form, R.id.llPickupTaskList));
    assertEquals(2, count(form, R.id.llDeliveryTaskList));
    // one pickup to many deliveries, never many of both
    assertEquals(View.GONE, visibility(form, R.id.tvAddPickup));
    assertEquals(0, fields(row(form, R.id.llDeliveryTaskList, 1)).getChildCount());
    click(row(form, R.id.llDeliveryTaskList, 0).findViewById(R.id.tvTaskDetailsRemove));
    assertEquals(1, count(form, R.id.llDeliveryTaskList));
    assertEquals("the template moves to the new first delivery", 5, fields(row(form, R.id.llDeliveryTaskList, 0)).getChildCount());
    assertEquals(View.VISIBLE, visibility(form, R.id.tvAddPickup));
    click(row(form, R.id.llPickupTaskList, 0).findViewById(R.id.tvTaskDetailsRemove));
    assertEquals(0, count(form, R.id.llPickupTaskList));
    assertEquals("Add pickup", text(form, R.id.tvAddPickup));
  }

  @Test
  public void theAgentsCountStaysWithinItsBounds() {
    backend.state.config.multipleAgents = 1;
    CheckOutActivity form = home();
    assertEquals(View.VISIBLE, visibility(form, R.id.ll_number_of_agents));
    click(form, R.id.ibMinusButton_agents);
    assertEquals("1", text(form, R.id.tvQuantity_agents));
    for (int i = 0; i < 9; i++) click(form, R.id.ibAddButton_agents);
    assertEquals("9", text(form, R.id.tvQuantity_agents));
  }

  @Test
  public void aDeliveryTypeTemplateLoadsItsCustomFields() {
    CheckOutActivity form = home();
    type(fields(row(form, R.id.llPickupTaskList, 0)).getChildAt(0), "Books");
    assertEquals("rows keep their own values", "",
        ((EditText) fields(row(form, R.id.llDeliveryTaskList, 0)).getChildAt(0).findViewById(R.id.etCustomFieldValue)).getText().toString());
    click(form, R.id.llDeliveryType);
    Dialog chooser = ShadowDialog.getLatestDialog();
    RecyclerView options = chooser.findViewById(R.id.rvDataList);
    options.measure(0, 0);
    options.layout(0, 0, 1000, 1000);
    click(options.getChildAt(1));
    click(chooser.findViewById(R.id.btnDone));
    waitFor("the Documents fields", () -> "Documents".equals(text(form, R.id.tvDeliveryTypeValue)));
    assertEquals("Documents", backend.state.last("getCustomFieldsForTemplate").get("template_name"));
    assertEquals(3, fields(row(form, R.id.llPickupTaskList, 0)).getChildCount());
    assertEquals(3, fields(row(form, R.id.llDeliveryTaskList, 0)).getChildCount());
  }

  @Test
  public void anEmptyAddressShowsTheAddressErrorAndSendsNothing() {
    CheckOutActivity form = home();
    time(row(form, R.id.llPickupTaskList, 0), weekday(10));
    time(row(form, R.id.llDeliveryTaskList, 0), weekday(11));
    click(form, R.id.tvProceedToPay);
    assertEquals("Please enter pickup address",
        ((TextView) row(form, R.id.llPickupTaskList, 0).findViewById(R.id.etTaskDetailsAddress)).getError().toString());
    assertEquals(0, backend.state.count("sendPaymentForTask"));
  }

  @Test
  public void aValidTaskWithoutPaymentAsksThenCreatesTheTaskWithItsNotes() {
    for (var m : backend.state.forms.get(1).paymentMethods) m.enabled = 0;
    backend.state.config.multipleAgents = 1;
    CheckOutActivity form = home();
    assertEquals("Submit", text(form, R.id.tvProceedToPay));
    fillIn(form);
    click(form, R.id.rlDescriptionHeader);
    ((EditText) form.findViewById(R.id.etDescription)).setText("Ring twice");
    click(form, R.id.ibAddButton_agents);
    click(form, R.id.tvProceedToPay);
    assertEquals(0, backend.state.count("createTaskViaVendor"));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
    waitFor("the tasks", () -> backend.state.tasks.size() == 2);
    Map<String, String> sent = backend.state.last("createTaskViaVendor");
    assertEquals("Ring twice", sent.get("job_description"));
    assertEquals("2", sent.get("no_of_agents"));
    assertEquals(String.valueOf(weekday(10).getTimeInMillis()), sent.get("job_pickup_datetime"));
    assertEquals(String.valueOf(weekday(11).getTimeInMillis()), sent.get("job_delivery_datetime"));
    assertEquals("Ring twice", backend.state.tasks.get(0).description);
    Intent details = nextStarted(form);
    assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals(backend.state.tasks.get(0).jobId, details.getIntExtra("job_id", 0));
  }

  @Test
  public void withPaymentTheTaskGoesOnToMakePaymentWithItsExtras() {
    CheckOutActivity form = home();
    assertEquals("Proceed to pay", text(form, R.id.tvProceedToPay));
    fillIn(form);
    click(form, R.id.tvProceedToPay);
    Intent pay = nextStarted(form);
    assertEquals(MakePaymentActivity.class.getName(), pay.getComponent().getClassName());
    Bundle extras = pay.getExtras();
    assertEquals(State.CARD | State.CASH | State.WALLET, extras.getLong("VALUE_PAYMENT"));
    assertTrue(extras.getSerializable(UserData.class.getName()) instanceof UserData);
    assertTrue(extras.getParcelable("send_payment") != null);
    assertTrue(((Map<?, ?>) extras.getSerializable(CheckOutActivity.class.getName())).get("pickups").toString().contains("Great Russell St"));
    assertEquals(1, backend.state.count("sendPaymentForTask"));
    assertEquals(0, backend.state.count("createTaskViaVendor"));
  }

  static ShadowActivity.IntentForResult waitForResultIntent(Activity a) {
    ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
    waitFor("a screen started for a result", () -> (next[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
    return next[0];
  }

  @Test
  public void aDeliveryOnlyFormSendsItsDeliveryTime() {
    backend.state.forms.get(1).workFlow = 4;
    CheckOutActivity form = home();
    assertEquals(0, count(form, R.id.llPickupTaskList));
    View delivery = row(form, R.id.llDeliveryTaskList, 0);
    address(form, delivery, "Tower Hill, London EC3N 4AB", 51.5081, -0.0759);
    time(delivery, weekday(11));
    type(fields(delivery).getChildAt(0), "Books");
    click(form, R.id.tvProceedToPay);
    waitFor("the price", () -> backend.state.count("sendPaymentForTask") == 1);
    assertEquals(String.valueOf(weekday(11).getTimeInMillis()), backend.state.last("sendPaymentForTask").get("job_delivery_datetime"));
  }

  /** Adds a barcode name and value in the row's BarcodeVerification field (the sixth). */
  private static void barcode(View row, String code) {
    View field = fields(row).getChildAt(5);
    click(field.findViewById(R.id.tvAddBarcodeVerificationField));
    RecyclerView list = field.findViewById(R.id.rvBarcodeVerification);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    EditText name = list.getChildAt(0).findViewById(R.id.etBarcodeFieldName), value = list.getChildAt(0).findViewById(R.id.etBarcodeFieldValue);
    name.requestFocus();
    name.setText("Box");
    value.requestFocus();
    value.setText(code);
    name.requestFocus(); // under Robolectric getCurrentFocus() stays null, so the form's own clearFocus is not reached
  }

  @Test
  public void barcodePairsAreSentInTheTemplateData() {
    parcelField("parcel_codes", "BarcodeVerification");
    CheckOutActivity form = home();
    fillIn(form);
    barcode(row(form, R.id.llPickupTaskList, 0), "4006381333931");
    barcode(row(form, R.id.llDeliveryTaskList, 0), "4006381333931");
    click(form, R.id.tvProceedToPay);
    waitFor("the price", () -> backend.state.count("sendPaymentForTask") == 1);
    JsonObject sent = JsonParser.parseString(backend.state.last("sendPaymentForTask").get("pickups"))
        .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("template_data").get(5).getAsJsonObject();
    assertTrue(sent.toString(), sent.get("data").getAsString().contains("4006381333931"));
  }

  @Test
  public void aConditionalFieldShowsTheChildrenOfTheChosenValue() {
    CheckOutActivity form = home();
    View insurance = fields(row(form, R.id.llPickupTaskList, 0)).getChildAt(4);
    Spinner spinner = insurance.findViewById(R.id.spnCustomFieldValues);
    ViewGroup children = insurance.findViewById(R.id.llConditionalFields);
    assertEquals(0, children.getChildCount());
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
    CheckOutActivity form = home();
    View photo = fields(row(form, R.id.llPickupTaskList, 0)).getChildAt(5);
    click(photo.findViewById(R.id.vCustomFieldIcon));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery));
    Intent gallery = nextStarted(form);
    Uri picked = Uri.parse("content://media/external/images/media/7");
    shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    RecyclerView images = photo.findViewById(R.id.rvImages);
    assertEquals(1, images.getAdapter().getItemCount());
  }

  @Test
  public void theSideMenuShowsTheNameAndTheRowsTheConfigurationAllows() {
    backend.state.config.isReferralRequired = true;
    backend.state.config.isCustomerWallet = 0;
    CheckOutActivity form = home();
    click(form, R.id.ibBack);
    assertEquals("Jane Doe", text(form, R.id.slider_tv_name));
    assertEquals(View.VISIBLE, visibility(form, R.id.tvPaymentMethod));
    assertEquals(View.VISIBLE, visibility(form, R.id.tvReferalAndEarn));
    assertEquals(View.GONE, visibility(form, R.id.tvWallet));
    assertEquals(View.GONE, visibility(form, R.id.llHippoChat));
  }

  @Test
  public void eachSideMenuRowOpensItsScreen() {
    CheckOutActivity form = home();
    int[] rows = {R.id.tvAllOrders, R.id.tvPaymentMethod, R.id.tvWallet, R.id.tvReferalAndEarn};
    Class<?>[] screens = {AllTasksActivity.class, PaymentMethodActivity.class, CustomerWalletActivity.class, ReferActivity.class};
    for (int i = 0; i < rows.length; i++) {
      click(form, rows[i]);
      assertEquals(screens[i].getName(), nextStarted(form).getComponent().getClassName());
    }
  }

  @Test
  public void theProfileRowOpensTheProfileWhichAnswersWithItsUserData() {
    CheckOutActivity form = home();
    click(form, R.id.rlFleetImage);
    ShadowActivity.IntentForResult opened = waitForResultIntent(form);
    assertEquals(512, opened.requestCode);
    ProfileActivity profile = launch(opened.intent);
    assertEquals("jane@example.com", text(profile, R.id.etEmail));
    profile.onBackPressed();
    assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    Intent answer = shadowOf(profile).getResultIntent();
    assertTrue(answer.getSerializableExtra(UserData.class.getName()) instanceof UserData);
    shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, answer);
    assertEquals("Jane Doe", text(form, R.id.slider_tv_name));
  }

  @Test
  public void logoutAsksThenReturnsToTheLauncherWithNoSession() {
    CheckOutActivity form = home();
    click(form, R.id.ivLogout);
    assertEquals(backend.state.customer().accessToken, Dependencies.getAccessToken(app));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
    assertEquals(LauncherActivity.class.getName(), nextStarted(form).getComponent().getClassName());
    assertEquals("", Dependencies.getAccessToken(app));
    assertTrue(form.isFinishing());
  }

  @Test
  public void aBookingSuccessReturnsToTheFormWithItsMessage() {
    CheckOutActivity form = home();
    Bundle bundle = new Bundle();
    bundle.putString("success_message", "Your booking #1004 is placed");
    bundle.putSerializable(UserData.class.getName(), form.getIntent().getSerializableExtra(UserData.class.getName()));
    Transition.transitBookingSuccess(form, bundle, false);
    CheckOutActivity again = follow(form);
    assertEquals("Your booking #1004 is placed", snackbar(again));
  }
}
