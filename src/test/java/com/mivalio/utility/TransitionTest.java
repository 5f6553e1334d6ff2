/*
 * Checks the Transition helpers that move between screens. transit starts the target with the
 * extras and a right_in/left_out slide while the caller stays open. transitForResult passes the
 * request code and extras, and with true it finishes the caller. exit starts the target, finishes
 * the caller and slides the other way with left_in/right_out. A booking success makes the home
 * form finish and restart itself with CLEAR_TOP, and the new form shows the message in a snackbar.
 */
package com.mivalio.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.activity.ChangePasswordActivity;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.activity.NLevelWorkFlowActivity;
import com.mivalio.activity.ProfileActivity;
import com.mivalio.activity.TaskDetailsActivity;
import com.mivalio.models.userdata.UserData;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class TransitionTest extends AppTestBase {

  /**
   * Compares the enter and exit animations Robolectric recorded as the screen's pending
   * transition.
   */
  private static void assertSlide(ShadowActivity screen, int enter, int exit) {
    assertEquals(enter, screen.getPendingTransitionEnterAnimationResourceId());
    assertEquals(exit, screen.getPendingTransitionExitAnimationResourceId());
  }

  @Test
  public void forwardScreensOpenWithTheirExtrasAndExitsSlideBack() {
    Bundle extras = new Bundle();
    extras.putInt("job_id", 42);
    ChangePasswordActivity screen = launch(ChangePasswordActivity.class, new Intent());
    Transition.transit(screen, ProfileActivity.class, extras);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(42, next.getIntExtra("job_id", 0));
    assertSlide(shadowOf(screen), R.anim.right_in, R.anim.left_out);
    assertFalse(screen.isFinishing());

    // The final true is what finishes the caller, as isFinishing shows below.
    Transition.transitForResult(screen, TaskDetailsActivity.class, 508, extras, true);
    IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(508, forResult.requestCode);
    assertEquals(TaskDetailsActivity.class.getName(), forResult.intent.getComponent().getClassName());
    assertEquals(42, forResult.intent.getIntExtra("job_id", 0));
    assertTrue(screen.isFinishing());

    // A fresh screen is used because the first one is already finishing, which would make the
    // finishing check below meaningless.
    ChangePasswordActivity other = launch(ChangePasswordActivity.class, new Intent());
    Transition.exit(other, NLevelWorkFlowActivity.class, extras);
    assertEquals(42, shadowOf(other).getNextStartedActivity().getIntExtra("job_id", 0));
    assertTrue(other.isFinishing());
    assertSlide(shadowOf(other), R.anim.left_in, R.anim.right_out);
  }

  @Test
  public void bookingSuccessGoesBackToTheHomeFormWhichShowsTheMessage() {
    Intent home = homeIntent();
    // The home intent must target the class that Transition reports as home.
    assertEquals(Transition.launchHomeActivity().getName(), home.getComponent().getClassName());
    CheckOutActivity form = launch(home);

    Bundle done = new Bundle();
    done.putString("success_message", "Your booking is confirmed");
    // The user data goes along in the bundle so the restarted form gets the same extras it was
    // first launched with.
    done.putSerializable(UserData.class.getName(), home.getSerializableExtra(UserData.class.getName()));
    Transition.transitBookingSuccess(form, done, false);
    assertTrue(form.isFinishing());
    Intent back = nextStarted(form);
    assertEquals(CheckOutActivity.class.getName(), back.getComponent().getClassName());
    // A bitmask test, since the intent may carry other flags alongside CLEAR_TOP.
    assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertEquals("Your booking is confirmed", snackbar(launch(back)));
  }
}
