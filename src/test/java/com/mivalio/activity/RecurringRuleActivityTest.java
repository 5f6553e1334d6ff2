/*
 * Tests the screen that lists the dates of a recurring rule, opened from the recurring mark on the
 * first row of the orders list. Before each test a three-day daily rule is stored in the backend,
 * and one delivery is booked at noon UTC on each of its days. The cancel helper ticks rows, picks
 * a cancel option in the dialog and waits for the dates to be fetched again. Tests then check both
 * the request the screen sent and the changes in the backend's stored rule and tasks.
 */
package com.mivalio.activity;

import static com.mivalio.activity.AllTasksActivityTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import java.time.LocalDate;
import java.time.ZoneOffset;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecurringRuleActivityTest extends AppTestBase {
  /**
   * The rule created in dailyRule; tests read its dates map and deleted flag after the screen
   * acts.
   */
  private State.Rule rule;
  /**
   * Starts tomorrow, so every date of the rule lies in the future.
   */
  private final LocalDate first = LocalDate.now().plusDays(1);
  /**
   * Holds one delivery for each rule day, so that index i belongs to the date first plus i days.
   */
  private final State.Task[] deliveries = new State.Task[3];

  /** A daily rule for three days whose delivery is booked for each of them. */
  @Before
  public void dailyRule() {
    rule = new State.Rule();
    rule.id = backend.state.nextId();
    rule.userId = backend.state.customer().userId;
    for (int i = 0; i < 3; i++) {
      LocalDate day = first.plusDays(i);
      // Each date starts at false; the tests expect true once a date is cancelled and false again
      // once it is restored.
      rule.dates.put(day.toString(), false);
      deliveries[i] = task(backend.state, 10 + i, 1, 6, day.atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli(), "Euston Rd, London N1 9AL");
      // Links the delivery to the rule, so that cancelling a date or deleting the rule can change
      // its status.
      deliveries[i].recurringId = rule.id;
    }
    backend.state.rules.add(rule);
  }

  /** The rule of the order's row, opened from the recurring mark on the orders list. */
  private RecurringRuleActivity open() {
    AllTasksActivity orders = AllTasksActivityTest.orders(app, backend.state);
    click(AllTasksActivityTest.list(orders).getChildAt(0).findViewById(R.id.llTaskStatus));
    RecurringRuleActivity rules = follow(orders);
    // The screen asks the backend for the rule's dates after it opens; rows cannot be read until
    // that answer has come.
    waitFor("the dates", AllTasksActivityTest::answered);
    frame();
    return rules;
  }

  private static RecyclerView list(RecurringRuleActivity a) {
    return a.findViewById(R.id.rvRecurringTask);
  }

  private static int mark(RecurringRuleActivity a, int row) {
    // Returns the drawable resource the row's mark was created from, which tells ticked, unticked
    // and cancelled rows apart.
    return shadowOf(((ImageView) list(a).getChildAt(row).findViewById(R.id.rbRecurring)).getDrawable()).getCreatedFromResId();
  }

  /** Ticks the rows, then cancel selected and the choice (disable only or cancel the tasks too). */
  private void cancel(RecurringRuleActivity a, int choice, int... rows) {
    for (int row : rows) click(list(a).getChildAt(row).findViewById(R.id.rlContent));
    click(a, R.id.tvCancelSelected);
    Dialog dialog = ShadowDialog.getLatestDialog();
    click(dialog.findViewById(choice));
    click(dialog.findViewById(R.id.dialog_radio_buttons_btn_ok));
    // The count must pass 1 because open already made the first fetch; only a second one shows the
    // list was refreshed after the cancel.
    waitFor("the dates again", () -> backend.state.count("getRecurringRuleDates") > 1 && AllTasksActivityTest.answered());
    frame();
  }

  @Test
  public void recurringDatesCanBeSelectedAndCancelled() {
    RecurringRuleActivity rules = open();
    assertEquals(String.valueOf(rule.id), backend.state.last("getRecurringRuleDates").get("recurring_id"));
    assertEquals(3, list(rules).getAdapter().getItemCount());
    // Row 1 is ticked here and row 2 inside cancel, so the request carries the second and third
    // dates in that order.
    click(list(rules).getChildAt(1).findViewById(R.id.rlContent));
    assertEquals(R.drawable.ic_radio_on, mark(rules, 1));
    cancel(rules, R.id.rlCancelSelected, 2);
    assertEquals("[\"" + first.plusDays(1) + "\",\"" + first.plusDays(2) + "\"]", backend.state.last("addRecurringExceptions").get("dates"));
    assertTrue(rule.dates.get(first.plusDays(2).toString()));
    // Delivery 2 moves away from the status 6 it was created with, while the disable-only test
    // below checks that 6 is kept.
    assertEquals(9, deliveries[2].status);
    // Row 1, now cancelled, shows the recurring icon instead of a radio mark, and row 0, never
    // ticked, stays off.
    assertEquals(R.drawable.ic_recurring_black, mark(rules, 1));
    assertEquals(R.drawable.ic_radio_button_off, mark(rules, 0));
  }

  @Test
  public void disableOnlyKeepsTheTasksARemovedDateIsRestoredAndTheRuleDeleted() {
    RecurringRuleActivity rules = open();
    cancel(rules, R.id.rlDisableOnly, 0);
    assertEquals("1", backend.state.last("addRecurringExceptions").get("is_disable"));
    assertEquals(6, deliveries[0].status);
    click(list(rules).getChildAt(0).findViewById(R.id.rlContent)); // the removed date back
    // The threshold of 2 waits for a third fetch: the one on open, the one after the disable, and
    // the one after the restore.
    waitFor("the restore", () -> backend.state.count("getRecurringRuleDates") > 2 && AllTasksActivityTest.answered());
    assertFalse(rule.dates.get(first.toString()));
    click(rules, R.id.tvDeleteRule);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
    waitFor("the deletion", rules::isFinishing);
    assertTrue(rule.deleted);
    // Deleting the rule changes the status of the deliveries still linked to it, here the second
    // day's.
    assertEquals(9, deliveries[1].status);
    assertEquals(app.getString(R.string.this_rule_has_been_deleted), ShadowToast.getTextOfLatestToast());
  }
}
