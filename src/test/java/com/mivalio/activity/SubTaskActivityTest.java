/*
 * Tests the table editor that opens from a "Stops" table field, both in the task form and in a
 * task's details. The table's columns come from HEAD, and its rows from an optional body; the
 * editor returns the table as JSON in the Item's fleet data, which the test parses with Gson into
 * TableData. Location cells go through GetAddress and a place search, and each result is delivered
 * back by hand with receiveResult. In read mode, tapping a cell starts navigation or the dialer
 * instead of editing.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import backend.State;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.subtask.Location;
import com.mivalio.models.subtask.TableData;
import com.mivalio.models.userdata.Item;
import com.mivalio.utility.placeapi.PlaceSearchActivityTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

public class SubTaskActivityTest extends AppTestBase {
  /**
   * Four columns whose ids 0 to 3 are also their cell positions: a mandatory text, a dropdown of
   * two options, a phone and a location. The string is left unclosed so callers can append either
   * "}" or a body followed by "}".
   */
  private static final String HEAD = "{\"head\":[{\"id\":0,\"label\":\"item\",\"type\":\"text\",\"is_mandatory\":true,\"is_editable\":true},"
      + "{\"id\":1,\"label\":\"size\",\"type\":\"dropdown\",\"input\":\"Small, Large\",\"is_editable\":true},"
      + "{\"id\":2,\"label\":\"contact\",\"type\":\"phone\",\"is_editable\":true},"
      + "{\"id\":3,\"label\":\"drop_point\",\"type\":\"location\",\"is_editable\":true}]";

  private ShadowActivity.IntentForResult opened;

  /** A "Stops" table field of the given content, as the backend sends it in a template or a task. */
  private static JsonObject tableField(String data) {
    // Not required and tied to the "Parcel" template, the same template the first test adds it to.
    JsonObject f = JsonParser.parseString("{\"label\":\"stops\",\"display_name\":\"Stops\",\"data_type\":\"Table\",\"app_side\":\"1\","
        + "\"customer_type\":\"1\",\"required\":0,\"input\":\"\",\"template_id\":\"Parcel\"}").getAsJsonObject();
    // The data is the table JSON itself, stored as a string.
    f.addProperty("data", data);
    return f;
  }

  /** Opens the table from the screen holding it (request 548). */
  private SubTaskActivity openTable(Activity host, View table) {
    // Records the started request so its intent can be reused when the table's result is sent back
    // to the host.
    click(table.findViewById(R.id.llTableList));
    opened = shadowOf(host).getNextStartedActivityForResult();
    assertEquals(548, opened.requestCode);
    return launch(opened.intent);
  }

  /**
   * Reads cell column of card row: each row is a card whose llTablesItems holds one view per
   * column.
   */
  private static View cell(SubTaskActivity table, int row, int column) {
    View card = row(table.findViewById(R.id.rvCheckList), row);
    return ((ViewGroup) card.findViewById(R.id.llTablesItems)).getChildAt(column);
  }

  /**
   * Sets the text straight on the cell's EditText, without key events.
   */
  private static void type(SubTaskActivity table, int row, int column, String text) {
    ((EditText) cell(table, row, column).findViewById(R.id.tvTableValue)).setText(text);
  }

  private static int rows(SubTaskActivity table) {
    return ((RecyclerView) table.findViewById(R.id.rvCheckList)).getAdapter().getItemCount();
  }

  @Test
  public void aTableGetsTwoRowsWithAPlaceSearchedLocationAndReturnsToTheForm() {
    backend.state.forms.get(1).templates.get("Parcel").add(tableField(HEAD + "}"));
    CheckOutActivity form = homeForm();
    View stops = field(pickup(form), 5), list = stops.findViewById(R.id.llTableList);
    // A zero MeasureSpec is UNSPECIFIED, so the list reports its natural height; a zero height
    // would leave nothing to tap.
    list.measure(0, 0);
    assertTrue("the field has room to be tapped", list.getMeasuredHeight() > 0);
    SubTaskActivity table = openTable(form, stops);
    // With no body in the field's data, the editor adds one blank row.
    assertEquals("an empty table starts with a blank row", 1, rows(table));
    assertEquals(ContextCompat.getColor(app, R.color.separator_color),
        ((EditText) cell(table, 0, 0).findViewById(R.id.tvTableValue)).getCurrentHintTextColor());
    type(table, 0, 0, "Books");
    ((Spinner) cell(table, 0, 1).findViewById(R.id.spTableFieldDropDown)).setSelection(2);
    // Lets the selection reach the spinner's listener before the next row is added.
    ShadowLooper.idleMainLooper();
    click(table, R.id.btnAddItem);
    // Adding a row must keep row 0's values; the dropdown is checked again further down.
    assertEquals(2, rows(table));
    type(table, 1, 0, "Lamp");
    type(table, 1, 2, "+44 20 7946 0000");

    // Tapping a location cell opens GetAddress for a result rather than editing in place.
    click(cell(table, 1, 3).findViewById(R.id.llCustomTableField));
    ShadowActivity.IntentForResult map = shadowOf(table).getNextStartedActivityForResult();
    assertEquals(GetAddress.class.getName(), map.intent.getComponent().getClassName());
    assertEquals(547, map.requestCode);
    GetAddress getAddress = launch(map.intent);
    // GetAddress fills its location text on its own after launch; tapping it before then would
    // search from an empty start.
    waitFor("the address of the start point", () -> !text(getAddress, R.id.tvLocation).isEmpty());
    click(getAddress, R.id.tvLocation);
    ShadowActivity.IntentForResult search = shadowOf(getAddress).getNextStartedActivityForResult();
    assertEquals(507, search.requestCode);
    // The place search result is built by the place search test's helper and returned as
    // RESULT_OK.
    shadowOf(getAddress).receiveResult(search.intent, Activity.RESULT_OK, PlaceSearchActivityTest.pick(search.intent, "tower"));
    String tower = "Tower of London, Tower Hill, London EC3N 4AB";
    assertEquals(tower, text(getAddress, R.id.tvLocation));
    click(getAddress, R.id.btNext);
    // GetAddress's result, carrying the chosen place, is passed back to the table under the same
    // request intent.
    shadowOf(table).receiveResult(map.intent, shadowOf(getAddress).getResultCode(), shadowOf(getAddress).getResultIntent());
    ShadowLooper.idleMainLooper();
    assertEquals(tower, text(cell(table, 1, 3), R.id.tvTableValue));
    // Option "Large" came from position 2 although "Small, Large" has two options, so the spinner
    // holds one entry before them.
    assertEquals("the dropdown keeps its value", "Large", ((Spinner) cell(table, 0, 1).findViewById(R.id.spTableFieldDropDown)).getSelectedItem());

    // The header button saves the table and finishes, returning the edited Item.
    click(table, R.id.header_option);
    assertTrue(table.isFinishing());
    shadowOf(form).receiveResult(opened.intent, shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());
    // After the form receives the result, the table field's item, at index 5 of the first pickup,
    // holds the table JSON.
    TableData saved = new Gson().fromJson(form.getPickupArrayList().get(0).getItems().get(5).getFleetDataString(), TableData.class);
    assertEquals(2, saved.getBody().size());
    assertEquals("Large", saved.getBody().get(0).get(1).getVal(""));
    assertEquals("+44 20 7946 0000", saved.getBody().get(1).get(2).getVal(""));
    // A location cell's value is itself a JSON string holding the coordinates and the address.
    Location location = new Gson().fromJson(saved.getBody().get(1).get(3).getVal(""), Location.class);
    // These are the coordinates of the place picked through GetAddress.
    assertEquals(new LatLng(51.5081, -0.0759), location.getLatLng());
  }

  @Test
  public void aPlaceSearchedAfterTheMapWasDraggedCanBePicked() {
    // Starts GetAddress directly with a start point, outside any table.
    GetAddress getAddress = launch(GetAddress.class, new Intent().putExtra("latitude", 51.5).putExtra("longitude", -0.12).putExtra("address", "Strand"));
    ((TextView) getAddress.findViewById(R.id.tvLocation)).setText("");
    click(getAddress, R.id.tvLocation);
    ShadowActivity.IntentForResult search = shadowOf(getAddress).getNextStartedActivityForResult();
    shadowOf(getAddress).receiveResult(search.intent, Activity.RESULT_OK, PlaceSearchActivityTest.pick(search.intent, "tower"));
    // A place picked from the search must make the Next button visible even though the location
    // text had been cleared.
    assertEquals(View.VISIBLE, getAddress.findViewById(R.id.btNext).getVisibility());
  }

  @Test
  public void anEmptyMandatoryCellStopsTheSaveAndADeletedRowLeavesTheTable() {
    // Row 0 fills only its item; row 1 leaves the mandatory item column empty, so it alone stops
    // the save.
    Item item = new Gson().fromJson(tableField(HEAD + ",\"body\":[[{\"id\":0,\"val\":\"Lamp\"},{\"id\":1},{\"id\":2},{\"id\":3}],"
        + "[{\"id\":0},{\"id\":1},{\"id\":2},{\"id\":3}]]}"), Item.class);
    SubTaskActivity table = launch(SubTaskActivity.class, new Intent().putExtra(Item.class.getName(), item).putExtra("is_edit_task", true));
    // Row 1's empty mandatory cell makes saving show a snackbar and keeps the screen open.
    click(table, R.id.header_option);
    assertEquals(table.getString(R.string.please_fill_all_mandatory_fields), snackbar(table));
    assertFalse(table.isFinishing());
    // Deleting row 1 removes the only blocking row, so the next save goes through.
    click(row(table.findViewById(R.id.rvCheckList), 1).findViewById(R.id.ivDeleteTableItem));
    assertEquals(1, rows(table));
    click(table, R.id.header_option);
    // The edited Item comes back as a serializable extra under the Item class name.
    Item saved = (Item) shadowOf(table).getResultIntent().getSerializableExtra(Item.class.getName());
    TableData data = new Gson().fromJson(saved.getFleetDataString(), TableData.class);
    assertEquals(1, data.getBody().size());
    assertEquals("Lamp", data.getBody().get(0).get(0).getVal(""));
  }

  @Test
  public void inReadModeALocationCellOffersNavigationAndAPhoneCellTheDialer() {
    signedIn();
    State.Task task = AllTasksActivityTest.task(backend.state, 1, 0, 6, System.currentTimeMillis(), "Great Russell St, London WC1B 3DG");
    // Unlike the others, this row is complete, and its location value carries latitude and
    // longitude as strings along with a separate "loc" text for display.
    task.templateData.add(tableField(HEAD + ",\"body\":[[{\"id\":0,\"val\":\"Lamp\"},{\"id\":1,\"val\":\"Small\"},{\"id\":2,\"val\":\"+44 20 7946 0000\"},"
        + "{\"id\":3,\"val\":\"{\\\"latitude\\\":\\\"51.5081\\\",\\\"longitude\\\":\\\"-0.0759\\\",\\\"address\\\":\\\"Tower of London\\\"}\",\"loc\":\"Tower of London\"}]]}"));
    TaskDetailsActivity details = launch(TaskDetailsActivity.class, new Intent().putExtra("job_id", task.jobId));
    waitFor("the task", () -> details.findViewById(R.id.llTableList) != null);
    SubTaskActivity table = openTable(details, details.findViewById(R.id.llTableList));
    // The details screen opens the table read-only; the default true makes the check fail if the
    // flag is missing.
    assertFalse(opened.intent.getBooleanExtra("is_edit_task", true));
    // Read mode hides the add-row button.
    assertEquals(View.GONE, table.findViewById(R.id.btnAddItem).getVisibility());
    assertEquals("Tower of London", text(cell(table, 0, 3), R.id.tvTableValue));
    click(cell(table, 0, 3));
    // The started intent wraps the navigation intent under EXTRA_INTENT, so the geo URI is read
    // from inside it.
    Intent navigation = shadowOf(table).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // The geo URI repeats the coordinates as the query, taken from the cell's latitude and
    // longitude rather than its address.
    assertEquals("geo:51.5081,-0.0759?q=51.5081,-0.0759", navigation.getDataString());
    click(cell(table, 0, 2));
    Intent dial = shadowOf(table).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The spaces of "+44 20 7946 0000" are dropped in the tel URI.
    assertEquals("tel:+442079460000", dial.getDataString());
  }
}
