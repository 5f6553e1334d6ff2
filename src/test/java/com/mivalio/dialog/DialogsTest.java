/*
 * Exercises the app's alert and options dialog builders on a live screen, reading the latest shown
 * dialog through Robolectric's ShadowDialog. The alert shows its message and button text and stays
 * open on back press. Built from an activity or an attached fragment, it calls its listener once,
 * only when its button is pressed. Built from a fragment never added, it shows nothing. The
 * options dialog calls the negative method on cancel and the positive one on ok.
 */
package com.mivalio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.activity.ChangePasswordActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogsTest extends AppTestBase {
  /**
   * JUnit makes a new instance for each test, so this record of listener calls starts empty every
   * time and keeps the order of calls.
   */
  private final List<String> heard = new ArrayList<>();

  /**
   * Reads the text of a TextView in the most recently shown dialog; a view of any other type fails
   * the cast.
   */
  private static String shown(int id) {
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
  }

  /**
   * Clicks a view in the latest dialog and requires the click to have closed that dialog.
   */
  private static void press(int id) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(id).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void alertFromAScreenOrAFragmentRunsItsListenerOnlyWhenItsButtonIsPressed() {
    ChangePasswordActivity screen = launch(ChangePasswordActivity.class, new Intent());
    new AlertDialog.Builder(screen).message("Saved").listener((purpose, backpack) -> heard.add("ok")).build().show();
    assertEquals("Saved", shown(R.id.tvMessage));
    assertEquals(screen.getString(R.string.ok_text), shown(R.id.btnOk));
    // A back press neither closes the alert nor calls its listener.
    ShadowDialog.getLatestDialog().onBackPressed();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(heard.isEmpty());
    press(R.id.btnOk);
    assertEquals(List.of("ok"), heard);

    Fragment fragment = new Fragment();
    // commitNow attaches the headless fragment at once, so it has a host when the builder uses it.
    screen.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    // A custom button text replaces the default ok text on the same button view.
    new AlertDialog.Builder(fragment).message("No internet").button(R.string.retry_text)
        .listener((purpose, backpack) -> heard.add("retry")).build().show();
    assertEquals(screen.getString(R.string.retry_text), shown(R.id.btnOk));
    press(R.id.btnOk);
    assertEquals(List.of("ok", "retry"), heard);

    Dialog last = ShadowDialog.getLatestDialog();
    // This fragment was never added, so it has no host; the latest dialog stays the earlier one,
    // which shows nothing new was displayed.
    new AlertDialog.Builder(new Fragment()).message("detached").build().show();
    assertEquals(last, ShadowDialog.getLatestDialog());
  }

  @Test
  public void optionsTellTheListenerWhichAnswerWasGiven() {
    ChangePasswordActivity screen = launch(ChangePasswordActivity.class, new Intent());
    OptionsDialog.Listener listener = new OptionsDialog.Listener() {
      @Override
      public void performPositiveAction(int purpose, Bundle backpack) {
        heard.add("yes");
      }

      @Override
      public void performNegativeAction(int purpose, Bundle backpack) {
        heard.add("no");
      }
    };
    new OptionsDialog.Builder(screen).message(R.string.sure_to_logout).listener(listener).build().show();
    assertEquals(screen.getString(R.string.sure_to_logout), shown(R.id.tvMessage));
    // Cancel must call only the negative method, and ok on a new dialog only the positive one,
    // giving the order "no", then "yes".
    press(R.id.btnCancel);
    new OptionsDialog.Builder(screen).message(R.string.sure_to_logout).listener(listener).build().show();
    press(R.id.btnOk);
    assertEquals(List.of("no", "yes"), heard);
  }
}
