/*
 * Checks that opening the first order from the all-tasks list asks the backend for that task's
 * details and shows a pager of two pages. The current page must carry the task's id, its
 * unassigned status, its address, one custom field and one history entry. Two tasks are seeded
 * into the backend state first. The pickup gets its template field and history item before the
 * screen opens, so the details answer already carries them.
 */
package com.mivalio.activity;

import static com.mivalio.activity.AllTasksActivityTest.DAY;
import static com.mivalio.activity.AllTasksActivityTest.HOUR;
import static com.mivalio.activity.AllTasksActivityTest.task;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import backend.State;
import com.google.gson.JsonParser;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.Test;

public class TaskDetailsActivityTest extends AppTestBase {

  @Test
  public void aTaskOpensItsDetailsWithItsFieldsAndHistory() {
    long now = System.currentTimeMillis();
    State.Task pickup = task(backend.state, 1, 0, 6, now + DAY, "Great Russell St, London WC1B 3DG");
    task(backend.state, 1, 1, 6, now + DAY + 2 * HOUR, "Euston Rd, London N1 9AL");
    // The label "item_description" is asserted below as "Item description", so the screen shows
    // snake-case labels as words with only the first letter capitalised.
    pickup.templateData.add(JsonParser.parseString("{\"label\":\"item_description\",\"data_type\":\"Text\",\"app_side\":\"1\",\"data\":\"A blue vase\"}"));
    pickup.history.add(JsonParser.parseString("{\"description\":\"Created\",\"creation_datetime\":\"2026-01-05T10:00:00.000Z\"}"));

    TaskDetailsActivity details = AllTasksActivityTest.details(AllTasksActivityTest.orders(app, backend.state), 0);
    // The details request carries the pickup's job id, which shows that index 0 of the orders list
    // is the pickup and not the later task.
    assertEquals(String.valueOf(pickup.jobId), backend.state.last("getTaskDetails").get("job_id"));
    frame();
    ViewPager pager = details.findViewById(R.id.pager);
    // Two pages, one for each task seeded above.
    assertEquals(2, pager.getAdapter().getCount());
    View page = pager.getChildAt(pager.getCurrentItem());
    assertEquals(String.valueOf(pickup.jobId), text(page, R.id.tvTaskId));
    assertEquals(app.getString(R.string.unassigned_text), text(page, R.id.tvTaskStatus));
    assertEquals("Great Russell St, London WC1B 3DG", text(page, R.id.tvAddress));
    View fieldRow = ((ViewGroup) page.findViewById(R.id.llCustomFields)).getChildAt(0);
    assertEquals("Item description", text(fieldRow, R.id.tvLabel));
    assertEquals("A blue vase", text(fieldRow, R.id.tvPlaceHolder));
    View historyRow = ((ViewGroup) page.findViewById(R.id.llTaskHistory)).getChildAt(0);
    assertEquals("Created", text(historyRow, R.id.tvLabel));
    // The expected text formats the same UTC instant in the device's default zone with a 12-hour
    // pattern, so the assertion holds in whatever zone the test runs.
    assertEquals(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH).withZone(ZoneId.systemDefault())
        .format(Instant.parse("2026-01-05T10:00:00.000Z")), text(historyRow, R.id.tvPlaceHolder));
    // For this unassigned task, the change-task card is shown and the task-time card is hidden.
    assertEquals(View.VISIBLE, details.findViewById(R.id.cvChangTask).getVisibility());
    assertEquals(View.GONE, details.findViewById(R.id.cvTaskTime).getVisibility());
  }
}
