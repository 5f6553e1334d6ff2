/*
 * Robolectric tests that drive the orders list against the in-memory backend state. They seed
 * tasks into backend.state, open the list from the home screen's side menu, then check the rows,
 * the filter round trip and paging. The static helpers take the Application and State as
 * arguments, so they need no test instance. Every wait checks both that getAllTasks was called and
 * that the loading dialog is gone before the list is read.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.CommonData;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AllTasksActivityTest extends AppTestBase {
  /**
   * Times are in milliseconds (DAY is 86,400,000), and seeded tasks are placed by offsets from
   * System.currentTimeMillis().
   */
  static final long HOUR = 3_600_000L, DAY = 24 * HOUR;

  /** A stop of an order of Jane's, as a booking stores it. */
  static State.Task task(State state, int order, int jobType, int status, long time, String address) {
    State.Task t = new State.Task();
    // Ids come from the shared state, and the otp below follows from them: jobId 1234 gives 4000 +
    // 234 = 4234, so a non-negative id always yields 4000 to 4999.
    t.jobId = state.nextId();
    t.userId = state.customer().userId;
    t.formId = 1;
    t.orderId = order;
    t.jobType = jobType;
    t.status = status;
    t.time = time;
    t.address = address;
    t.created = System.currentTimeMillis();
    t.otp = 4000 + t.jobId % 1000;
    // Adding the task to state.tasks is what lets the backend return it. The caller gets the same
    // object back and may still change it, as seedOrders does with userId.
    state.tasks.add(t);
    return t;
  }

  /** No filter chosen yet (CommonData outlives the screens). */
  static void noFilter() {
    // CommonData.INSTANCE is one object for the whole process, so a filter applied in an earlier
    // test or screen would otherwise still narrow this list.
    CommonData.INSTANCE.setListSelectedStates(new ArrayList<>());
    CommonData.INSTANCE.setFilterTaskStatus("");
    CommonData.INSTANCE.setFilterStartDate("");
    CommonData.INSTANCE.setFilterEndDate("");
    CommonData.INSTANCE.setSelectedDateState(-1);
    CommonData.INSTANCE.setFilterApply(false);
  }

  /** The loader shown while a call is out is gone. */
  static boolean answered() {
    // Only the latest dialog is checked; it counts as answered when no dialog was ever shown or
    // that one is no longer showing.
    return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
  }

  private AllTasksActivity orders() {
    return orders(app, backend.state);
  }

  /** Jane, signed in, opens her orders from the side menu of her home screen. */
  static AllTasksActivity orders(Application app, State state) {
    noFilter();
    // The session is stored before launching so that the launcher's next screen is the home
    // screen, which holds the tvAllOrders row clicked below.
    Dependencies.saveAccessToken(app, state.customer().accessToken);
    Activity home = follow(launch(launcherIntent()));
    click(home, R.id.tvAllOrders);
    AllTasksActivity orders = follow(home);
    // The wait needs at least one getAllTasks request and the loader dismissed, so rows are read
    // only after the answer has been bound.
    waitFor("the orders", () -> state.count("getAllTasks") > 0 && answered());
    frame();
    return orders;
  }

  /** Taps the order's row and opens the details it starts. */
  static TaskDetailsActivity details(AllTasksActivity orders, int row) {
    // getChildAt indexes the laid-out child views, so row is a visible position, not an adapter
    // position.
    click(list(orders).getChildAt(row));
    TaskDetailsActivity details = follow(orders);
    waitFor("the details", AllTasksActivityTest::answered);
    return details;
  }

  private static String rowText(RecyclerView rv, int i, int id) {
    return text(rv.getChildAt(i), id);
  }

  static RecyclerView list(Activity a) {
    return a.findViewById(R.id.rvAllTasks);
  }

  /** Jane's orders: a pickup and delivery for tomorrow, a delivery made three days ago; and another user's task. */
  private void seedOrders() {
    // Order 1 has two status-6 stops 24 and 26 hours ahead, order 2 a status-2 delivery three days
    // back, and order 3 belongs to user 999.
    long now = System.currentTimeMillis();
    task(backend.state, 1, 0, 6, now + DAY, "Great Russell St, London WC1B 3DG");
    task(backend.state, 1, 1, 6, now + DAY + 2 * HOUR, "Euston Rd, London N1 9AL");
    task(backend.state, 2, 1, 2, now - 3 * DAY, "Tower Hill, London EC3N 4AB");
    // Overriding userId after task() makes this row belong to someone else, which must keep it out
    // of the customer's list.
    task(backend.state, 3, 0, 6, now, "Piccadilly, London W1J 7NT").userId = 999;
  }

  @Test
  public void theSideMenuOrdersRowShowsTheUsersTasks() {
    seedOrders();
    RecyclerView rv = list(orders());
    // Four tasks give two rows: order 1's pickup and delivery share one row, and order 3 is
    // excluded; the past order 2 comes first.
    assertEquals(2, rv.getAdapter().getItemCount());
    assertEquals(app.getString(R.string.successful_text), rowText(rv, 0, R.id.tvOrderStatus));
    assertEquals("Tower Hill, London EC3N 4AB", rowText(rv, 0, R.id.tvDeliveryAddress));
    assertTrue(rv.getChildAt(0).findViewById(R.id.tvPickupDate).isShown()); // a delivery's date shows on its own line
    assertEquals("Great Russell St, London WC1B 3DG", rowText(rv, 1, R.id.tvPickupAddress));
    assertEquals("Euston Rd, London N1 9AL", rowText(rv, 1, R.id.tvDeliveryAddress));
  }

  /** Opens the filter from the list, lets act choose, applies and hands the result back. */
  private void filter(AllTasksActivity orders, java.util.function.Consumer<Activity> act) {
    // The count is taken before filtering so the wait below needs a fresh request, not the one
    // made when the list opened.
    int calls = backend.state.count("getAllTasks");
    click(orders, R.id.imgFilterSearch);
    // The filter is started for result; the test launches its intent itself and hands the result
    // back through receiveResult.
    Intent intent = shadowOf(orders).getNextStartedActivityForResult().intent;
    Activity filter = launch(intent);
    act.accept(filter);
    click(filter, R.id.txtApply);
    shadowOf(orders).receiveResult(intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    waitFor("the list again", () -> backend.state.count("getAllTasks") > calls && answered());
    frame();
  }

  @Test
  public void theFilterByStatusAndDateNarrowsItAndClearAllRestoresIt() {
    seedOrders();
    AllTasksActivity orders = orders();
    filter(orders, f -> click(f, R.id.cbUnassigned));
    // Ticking Unassigned sends task_status "6", which leaves only order 1's status-6 stops.
    assertEquals("6", backend.state.last("getAllTasks").get("task_status"));
    assertEquals(1, list(orders).getAdapter().getItemCount());
    assertEquals("Euston Rd, London N1 9AL", rowText(list(orders), 0, R.id.tvDeliveryAddress));
    assertTrue(list(orders).getChildAt(0).findViewById(R.id.tvDeliveryDate).isShown());
    // Clicking cbUnassigned again unticks it, and the last-seven-days range keeps order 2 (three
    // days ago) while dropping order 1 (tomorrow).
    filter(orders, f -> {
      click(f, R.id.cbUnassigned);
      click(f, R.id.txtDate);
      click(f, R.id.rbLastSevenDays);
    });
    assertEquals(1, list(orders).getAdapter().getItemCount());
    assertEquals("Tower Hill, London EC3N 4AB", rowText(list(orders), 0, R.id.tvDeliveryAddress));
    filter(orders, f -> click(f, R.id.tvAllClear));
    // Clear all sends no start_date at all, and both rows come back.
    assertEquals(null, backend.state.last("getAllTasks").get("start_date"));
    assertEquals(2, list(orders).getAdapter().getItemCount());
  }

  @Test
  public void theNextPageOfOrdersLoadsOnScrolling() {
    // Twelve one-stop orders, an hour apart, so each order makes one row.
    for (int order = 1; order <= 12; order++) task(backend.state, order, 1, 6, System.currentTimeMillis() + order * HOUR, "Order " + order);
    AllTasksActivity orders = orders();
    // The first page holds 10 rows; scrolling past its end requests page_no 2, which brings the
    // count to 12.
    assertEquals(10, list(orders).getAdapter().getItemCount());
    list(orders).scrollBy(0, 20000);
    waitFor("page 2", () -> list(orders).getAdapter().getItemCount() == 12);
    assertEquals("2", backend.state.last("getAllTasks").get("page_no"));
  }
}
