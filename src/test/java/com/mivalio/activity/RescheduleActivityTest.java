/*
 * Tests the reschedule screen reached from an order's details, where the pickup and the delivery
 * of one order are each given a new date and time through the date and time pickers. A successful
 * update must change both task times in the backend and refresh the details screen once its result
 * comes back. A refused update must send both tasks again without repeating them, and an order
 * with the delivery before its pickup must be stopped on the screen with the same message before
 * any request is made.
 */
package com.mivalio.activity;

import static com.mivalio.activity.AllTasksActivityTest.DAY;
import static com.mivalio.activity.AllTasksActivityTest.HOUR;
import static com.mivalio.activity.AllTasksActivityTest.task;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RescheduleActivityTest extends AppTestBase {
  private State.Task pickup, delivery;
  /**
   * Three days ahead, so the new times land after the original ones, which are a day from now.
   */
  private final LocalDate day = LocalDate.now().plusDays(3);

  /** An order for tomorrow: a pickup, and its delivery two hours later. */
  @Before
  public void order() {
    long now = System.currentTimeMillis();
    pickup = task(backend.state, 1, 0, 6, now + DAY, "Great Russell St, London WC1B 3DG");
    delivery = task(backend.state, 1, 1, 6, now + DAY + 2 * HOUR, "Euston Rd, London N1 9AL");
  }

  /** From the order's details, the reschedule button. */
  private RescheduleActivity reschedule(TaskDetailsActivity details) {
    click(details, R.id.tvChangeTask);
    // The details screen starts the reschedule screen for a result; the intent is launched by hand
    // so the test can later return its result.
    RescheduleActivity reschedule = launch(shadowOf(details).getNextStartedActivityForResult().intent);
    frame();
    return reschedule;
  }

  private TaskDetailsActivity details() {
    return AllTasksActivityTest.details(AllTasksActivityTest.orders(app, backend.state), 0);
  }

  /** Taps the row's time and picks day at hour:00 in the date and time pickers. */
  private static void pick(RescheduleActivity a, int row, int hour, LocalDate day) {
    RecyclerView rv = a.findViewById(R.id.rvConnectedTasks);
    click(rv.getChildAt(row).findViewById(R.id.tvRescheduleTime));
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog counts months from 0 while LocalDate counts from 1, hence the minus one.
    date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(hour, 0);
    click(time.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private long at(int hour) {
    // Uses the system zone, like the pickers, so the expected millis match what the screen sends.
    return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  @Test
  public void rescheduleChangesTheConnectedTasksTimesOnTheBackend() {
    TaskDetailsActivity details = details();
    RescheduleActivity reschedule = reschedule(details);
    pick(reschedule, 0, 10, day);
    pick(reschedule, 1, 14, day);
    click(reschedule, R.id.btnUpdate);
    waitFor("the update", reschedule::isFinishing);
    assertEquals(at(10), pickup.time);
    assertEquals(at(14), delivery.time);
    // Taken before the result is returned so the wait below can tell a new details fetch from the
    // earlier one.
    int calls = backend.state.count("getTaskDetails");
    shadowOf(details).receiveResult(reschedule.getIntent(), shadowOf(reschedule).getResultCode(), shadowOf(reschedule).getResultIntent());
    // Returning the result makes the details screen fetch the task again; the page is checked only
    // after that answer arrives.
    waitFor("the details again", () -> backend.state.count("getTaskDetails") > calls && AllTasksActivityTest.answered());
    frame();
    ViewPager pager = details.findViewById(R.id.pager);
    // The pickup page shows the new time in this pattern, for example "10:00 AM" after the day,
    // month and year.
    assertEquals(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(day.atTime(10, 0)),
        text(pager.getChildAt(0), R.id.tvDateTime));
  }

  @Test
  public void anUpdateSentAgainAfterARefusalListsEachTaskOnce() throws Exception {
    RescheduleActivity reschedule = reschedule(details());
    pick(reschedule, 0, 10, day);
    pick(reschedule, 1, 14, day);
    delivery.status = 2; // completed meanwhile
    click(reschedule, R.id.btnUpdate);
    // The first update must be refused and shown in a snackbar before the status is reset, or the
    // retry would race it.
    waitFor("the refusal", () -> backend.state.count("updateMultipleTasks") == 1 && snackbar(reschedule) != null);
    // Puts the status back to 6 so that the second update is accepted.
    delivery.status = 6;
    click(reschedule, R.id.btnUpdate);
    waitFor("the update", reschedule::isFinishing);
    // The resend must hold one pickup and one delivery; entries kept from the refused attempt
    // would raise these lengths to 2.
    assertEquals(1, new JSONArray(backend.state.last("updateMultipleTasks").get("pickup_array")).length());
    assertEquals(1, new JSONArray(backend.state.last("updateMultipleTasks").get("delivery_array")).length());
  }

  @Test
  public void aDeliveryBeforeItsPickupIsRefusedWithTheCodesMessage() {
    RescheduleActivity reschedule = reschedule(details());
    String message = app.getString(R.string.delivery_time_pickup_time_error);
    pick(reschedule, 1, 8, LocalDate.now()); // today, before tomorrow's pickup
    // The check runs as soon as the time is picked, before any update is tapped.
    assertEquals(message, snackbar(reschedule));
    pick(reschedule, 0, 10, day); // the pickup after its delivery
    click(reschedule, R.id.btnUpdate);
    // The pickup moved three days ahead now lies after the delivery set for today, so the update
    // is refused with the same message.
    assertEquals(message, snackbar(reschedule));
    // Both refusals happen on the screen, and the backend never receives an update.
    assertEquals(0, backend.state.count("updateMultipleTasks"));
  }
}
