/*
 * Drives the waiting screen with a booking response that names a ride's job, then reads the result
 * intent the screen finishes with. Status 1 gives the booking message under "success_message".
 * Status 9 gives the cancelled-status text under "failure_message". A back press at status 6 gives
 * an empty "neutral_message". Each waitOn launches a fresh screen for the same ride.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.State;
import com.google.gson.Gson;
import com.mivalio.AppTestBase;
import com.mivalio.appdata.Constants;
import com.mivalio.models.createBookingData.CreateBookingResponse;
import com.mivalio.models.createBookingData.Data;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** MakePaymentActivity opens it (request 510) only after a taxi booking; its answers carry the keys that screen reads. */
public class WaitingActivityTest extends AppTestBase {

  /**
   * Builds the extra the screen reads under "create_booking_response": its message is what comes
   * back on success, and its data's job_id picks the task whose details are requested.
   */
  private WaitingActivity waitOn(State.Task ride) {
    CreateBookingResponse booking = new CreateBookingResponse();
    booking.setMessage("Your ride #" + ride.jobId + " is booked");
    booking.setData(new Gson().fromJson("{\"job_id\":" + ride.jobId + "}", Data.class));
    WaitingActivity waiting = launch(WaitingActivity.class, new Intent().putExtra("create_booking_response", booking));
    // The count is cumulative for the whole test, so after the first launch this condition is
    // already true and later calls return without waiting.
    waitFor("the first status", () -> backend.state.count("getTaskDetails") > 0);
    return waiting;
  }

  /**
   * Returns the intent the screen set as its result once it is finishing.
   */
  private static Intent answer(WaitingActivity waiting) {
    waitFor("the answer", waiting::isFinishing);
    return shadowOf(waiting).getResultIntent();
  }

  @Test
  public void answersSuccessFailureOrNeutralFromTheRidesStatus() {
    signedIn();
    State.Task ride = AllTasksActivityTest.task(backend.state, 7, 0, 6, System.currentTimeMillis(), "Euston Rd, London N1 9AL");
    WaitingActivity waiting = waitOn(ride);
    ride.status = 1; // an agent took it
    // Advances the main looper five seconds so scheduled work runs after the status change to 1.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertEquals("Your ride #" + ride.jobId + " is booked", answer(waiting).getStringExtra("success_message"));
    // Set before launching, so the screen's first details answer already reports the cancelled
    // status.
    ride.status = 9;
    waiting = waitOn(ride);
    assertEquals(app.getString(Constants.TaskStatus.CANCELLED.passiveResourceId), answer(waiting).getStringExtra("failure_message"));
    ride.status = 6;
    waiting = waitOn(ride);
    // Status 6 is the status the ride was created with; the answer here comes from the back press.
    waiting.onBackPressed();
    assertEquals("", answer(waiting).getStringExtra("neutral_message"));
  }
}
