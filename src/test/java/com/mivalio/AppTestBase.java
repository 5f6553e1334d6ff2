package com.mivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.mivalio.activity.AddFromMapActivity;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.activity.LauncherActivity;
import com.mivalio.appdata.Dependencies;
import com.mivalio.utility.Utils;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app under Robolectric against the backend replacement (stubs/java/backend). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected Backend backend;
  protected Application app;

  @Before
  public void startBackend() {
    backend = Backend.start();
    backend.reset();
    app = RuntimeEnvironment.getApplication();
    // Material's snackbar queue is static: one still showing from an earlier test would hold back the next.
    ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
        "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
  }

  /** A returning user: the session token of the seeded customer is stored on the device. */
  protected void signedIn() {
    Dependencies.saveAccessToken(app, backend.state.customer().accessToken);
  }

  /** The device's last known place. */
  protected void deviceAt(double latitude, double longitude) {
    LocationManager manager = app.getSystemService(LocationManager.class);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(latitude);
    here.setLongitude(longitude);
    here.setTime(System.currentTimeMillis());
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  protected static Intent launcherIntent() {
    Application app = RuntimeEnvironment.getApplication();
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** The app started from its icon (or from a push, with the intent's extras). */
  protected static LauncherActivity startApp(Intent intent) {
    return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
  }

  protected static LauncherActivity startApp() {
    return startApp(launcherIntent());
  }

  /** A returning user's start: the home screen the launcher opens. */
  protected Intent homeIntent() {
    signedIn();
    return nextStarted(startApp());
  }

  /** A returning user's home: the task form, once its template is loaded (its rows come before it). */
  protected CheckOutActivity homeForm() {
    CheckOutActivity form = launch(homeIntent());
    String none = form.getString(R.string.select_option);
    waitFor("the template", () -> !text(form, R.id.tvDeliveryTypeValue).equals(none));
    return form;
  }

  /** The screen that a row of the home form's side menu opens. */
  protected Intent sideMenu(int row) {
    CheckOutActivity form = homeForm();
    click(form, row);
    return nextStarted(form);
  }

  // The task form (CheckOutActivity): its pickup and delivery rows and their fields.

  protected static View pickup(Activity form) {
    return ((ViewGroup) form.findViewById(R.id.llPickupTaskList)).getChildAt(0);
  }

  protected static View delivery(Activity form, int i) {
    return ((ViewGroup) form.findViewById(R.id.llDeliveryTaskList)).getChildAt(i);
  }

  /** The row's custom field i. */
  protected static View field(View row, int i) {
    return ((ViewGroup) row.findViewById(R.id.llTaskCustomFields)).getChildAt(i);
  }

  /** The address comes back from the map screen the row opens (request 513). */
  protected static void address(Activity form, View row, String address, double lat, double lng) {
    click(row.findViewById(R.id.etTaskDetailsAddress));
    Intent map = nextStarted(form);
    assertEquals(AddFromMapActivity.class.getName(), map.getComponent().getClassName());
    shadowOf(form).receiveResult(map, Activity.RESULT_OK,
        new Intent().putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng));
  }

  /** Picks a date, then a time, in the row's time field. */
  protected static void time(View row, Calendar c) {
    click(row.findViewById(R.id.etStartDateTime));
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
    clock.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    click(clock.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  protected static void type(View field, String text) {
    ((EditText) field.findViewById(R.id.etCustomFieldValue)).setText(text);
  }

  /** Tomorrow, or Monday in place of a Sunday (the form's hours are Monday to Saturday, 8 to 20), at the hour given. */
  protected static Calendar weekday(int hour) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, 1);
    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) c.add(Calendar.DAY_OF_MONTH, 1);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c;
  }

  /** Gives the delivery row an address, a time and the Parcel template's required description. */
  protected static void fillDelivery(Activity form, View delivery) {
    address(form, delivery, "Tower Hill, London EC3N 4AB", 51.5081, -0.0759);
    time(delivery, weekday(11));
    type(field(delivery, 0), "Books");
  }

  /** Both rows given an address, a time and the Parcel template's required description. */
  protected static void fillIn(Activity form) {
    address(form, pickup(form), "Great Russell St, London WC1B 3DG", 51.5194, -0.1270);
    time(pickup(form), weekday(10));
    type(field(pickup(form), 0), "Books");
    fillDelivery(form, delivery(form, 0));
  }

  /** Idles the main looper until the condition holds (network answers arrive on other threads). */
  protected static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      if (condition.getAsBoolean()) return;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    fail("timed out waiting for " + what);
  }

  /** Waits until the activity starts another screen, and returns that intent. */
  protected static Intent nextStarted(Activity from) {
    Intent[] next = new Intent[1];
    waitFor("a screen started from " + from.getClass().getSimpleName(),
        () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Waits until the activity starts another screen for a result. */
  protected static ShadowActivity.IntentForResult nextForResult(Activity from) {
    ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
    waitFor("a screen started for a result", () -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
    return next[0];
  }

  /** Starts the screen an intent names, as the system would. */
  @SuppressWarnings("unchecked")
  protected static <T extends Activity> T launch(Intent intent) {
    try {
      Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
      T activity = Robolectric.buildActivity(cls, intent).setup().get();
      ShadowLooper.idleMainLooper();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
    return launch(intent.setClass(RuntimeEnvironment.getApplication(), cls));
  }

  /** Follows the screen the activity starts next. */
  protected static <T extends Activity> T follow(Activity from) {
    return launch(nextStarted(from));
  }

  /** Lets the screen draw a frame (lays out lists whose data just arrived). */
  protected static void frame() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  protected static void click(Activity activity, int id) {
    View v = activity.findViewById(id);
    assertNotNull("view " + id, v);
    click(v);
  }

  /** A user's tap, a second or more after the last (Utils.preventMultipleClicks drops quicker ones). */
  protected static void click(View v) {
    ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
    v.performClick();
    ShadowLooper.idleMainLooper();
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  protected static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /** The list's row i, laid out. */
  protected static View row(RecyclerView list, int i) {
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    return list.getChildAt(i);
  }

  protected static View row(Activity a, int list, int i) {
    return row((RecyclerView) a.findViewById(list), i);
  }

  /** The snackbar's text, or null when none shows. */
  protected static String snackbar(Activity a) {
    TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
    return t == null ? null : t.getText().toString();
  }

  /** Waits for the app's alert (dialog.AlertDialog or OptionsDialog) and returns its message. */
  protected static String alert() {
    waitFor("an alert", () -> {
      Dialog d = ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && d.findViewById(R.id.tvMessage) != null;
    });
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
  }

  /** Presses the alert's OK button. */
  protected static void confirm() {
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
  }
}
