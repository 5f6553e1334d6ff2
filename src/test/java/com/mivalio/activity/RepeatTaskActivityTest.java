/*
 * Tests the repeat screen that the task form opens from its "Repeat this task" row. It checks the
 * default weekly mode, day and end-date picking, and the result model the screen returns. The test
 * then feeds that result back into the form through Robolectric's receiveResult, because nothing
 * delivers it automatically. The second test goes through the save refusals in order, changing one
 * input at a time so that each refusal comes from a single cause.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import java.util.Arrays;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class RepeatTaskActivityTest extends AppTestBase {

  private CheckOutActivity form;
  /**
   * Kept so the result can be delivered back against the same request intent the form started.
   */
  private ShadowActivity.IntentForResult opened;

  /** The task form of a returning user, with the repeat screen opened from its "Repeat this task" row. */
  private RepeatTaskActivity openRepeat() {
    form = homeForm();
    click(form, R.id.rlRepeatTask);
    opened = shadowOf(form).getNextStartedActivityForResult();
    // The form must start the repeat screen for a result with this request code; a different code
    // would not match the form's result handling.
    assertEquals(519, opened.requestCode);
    return launch(opened.intent);
  }

  @Test
  public void aWeeklyRepeatWithTwoDaysAndAnEndDateComesBackToTheForm() {
    RepeatTaskActivity repeat = openRepeat();
    assertEquals("Weekly", text(repeat, R.id.etRepeatMode));
    assertEquals(View.VISIBLE, repeat.findViewById(R.id.llWeeklyDaysLayout).getVisibility());
    click(repeat, R.id.tvMonday);
    click(repeat, R.id.tvWednesday);
    Calendar end = Calendar.getInstance();
    end.add(Calendar.DAY_OF_MONTH, 30);
    click(repeat, R.id.etEndsOnDate);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
    click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    // Calendar months count from 0, hence the plus one, and neither the day nor the month is
    // zero-padded: the seventh day of Calendar month 0 gives "7/1/" followed by the year.
    String date = end.get(Calendar.DAY_OF_MONTH) + "/" + (end.get(Calendar.MONTH) + 1) + "/" + end.get(Calendar.YEAR);
    assertEquals(date, text(repeat, R.id.etEndsOnDate));
    click(repeat, R.id.btnSaveRepetition);
    // Saving must finish the screen at once, without any backend round trip.
    assertTrue(repeat.isFinishing());
    Intent result = shadowOf(repeat).getResultIntent();
    RepeatTaskModel model = result.getParcelableExtra("repeat_task_detail");
    // The seven flags start one place before Monday, so tapping Monday and Wednesday sets indices
    // 1 and 3.
    assertEquals(Arrays.asList(0, 1, 0, 1, 0, 0, 0), model.getRepeatTaskWeekDays());
    assertTrue(model.isEndsOn());
    // Hands the repeat screen's result code and intent to the form, which is how the form learns
    // about the saved schedule.
    shadowOf(form).receiveResult(opened.intent, shadowOf(repeat).getResultCode(), result);
    assertTrue(((ToggleButton) form.findViewById(R.id.tbRepeatTask)).isChecked());
    String summary = text(form, R.id.tvRepeatTaskSummary);
    assertEquals(model.getSummary(), summary);
    // The " +" allows one or more spaces after the comma, so the check does not depend on how the
    // day names are joined.
    assertTrue(summary, summary.matches("Weekly on Monday, +Wednesday till " + date));
    click(form, R.id.rlRepeatTask);
    RepeatTaskActivity again = launch(shadowOf(form).getNextStartedActivityForResult().intent);
    assertEquals("the schedule is shown again", summary, text(again, R.id.etSummary));
    // On reopening, a chosen weekday is marked by the tag "Yes" on its view.
    assertEquals("Yes", again.findViewById(R.id.tvWednesday).getTag());
  }

  @Test
  public void noWeekdayFewerThanTwoOrAYearlyRepeatBeyondTwoIsRefused() {
    RepeatTaskActivity repeat = openRepeat();
    click(repeat, R.id.btnSaveRepetition);
    // With no weekday chosen the save stops here, before the occurrence count is checked.
    assertEquals(repeat.getString(R.string.PleaseSelectAtleastOneWeekDay), alert());
    // Friday satisfies the weekday rule, so the next refusal can only come from the occurrence
    // count.
    click(repeat, R.id.tvFriday);
    click(repeat, R.id.rbEndsAfter);
    ((EditText) repeat.findViewById(R.id.etEndsAfterOccurence)).setText("1");
    click(repeat, R.id.btnSaveRepetition);
    // One occurrence is below the minimum and is refused even though a weekday is now set.
    assertEquals(repeat.getString(R.string.EndsAfterOccuranceMinimum2), alert());
    click(repeat, R.id.etRepeatMode);
    ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_priority_lvw)).performItemClick(null, 3, 3);
    // Item 3 of the mode list is Yearly, which hides the weekday row.
    assertEquals("Yearly", text(repeat, R.id.etRepeatMode));
    assertEquals(View.GONE, repeat.findViewById(R.id.llWeeklyDaysLayout).getVisibility());
    ((EditText) repeat.findViewById(R.id.etEndsAfterOccurence)).setText("3");
    click(repeat, R.id.btnSaveRepetition);
    assertEquals(repeat.getString(R.string.max_repeat_rule_for_a_year), alert());
    // No save succeeded, so the screen never set a result and the code stays cancelled.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(repeat).getResultCode());
  }
}
