/*
 * Tests the map screen that the task form's pickup address opens. The tests cover saving the shown
 * place as Home, Work or another address, editing and deleting saved addresses, and returning a
 * searched place to the form. Each test drives the screen through bottom-sheet fragments found by
 * tag, checks the rows the saved-address list shows, and reads the requests the backend
 * replacement recorded. The form and its for-result intent are kept in fields so the map's result
 * can be fed back to the form.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.utility.placeapi.PlaceSearchActivityTest;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class AddFromMapActivityTest extends AppTestBase {
  /**
   * Set by openMap and used by thePickedAddressReachesTheFormsRow to hand the map's result back to
   * the form under the recorded request.
   */
  private CheckOutActivity form;
  private ShadowActivity.IntentForResult opened;

  /** The pickup row's address opens the map screen (request 513), which names the place at the last location. */
  private AddFromMapActivity openMap() {
    form = homeForm();
    click(pickup(form).findViewById(R.id.etTaskDetailsAddress));
    opened = shadowOf(form).getNextStartedActivityForResult();
    // 513 is the request code the form uses for a row's address; AppTestBase.address relies on the
    // same screen.
    assertEquals(513, opened.requestCode);
    AddFromMapActivity map = launch(opened.intent);
    // The place name comes from the backend's reverse lookup, so the test waits until the label is
    // no longer empty.
    waitFor("the address", () -> !text(map, R.id.tvLocation).isEmpty());
    return map;
  }

  private static View sheet(AddFromMapActivity map, String tag) {
    DialogFragment sheet = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag(tag);
    // Returns null while no sheet with that tag is attached, which lets callers poll until it
    // appears.
    return sheet == null ? null : sheet.getView();
  }

  /** Waits for the saved-address sheet to list n addresses, and returns the list. */
  private static RecyclerView saved(AddFromMapActivity map, int n) {
    RecyclerView[] list = new RecyclerView[1];
    waitFor(n + " saved addresses", () -> {
      View sheet = sheet(map, "SavedAddresses");
      list[0] = sheet == null ? null : sheet.findViewById(R.id.rvSavedAddresses);
      // Polls because the adapter is filled only after the backend answers, and passes only at
      // exactly n rows, for example 0 before the first save.
      return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == n;
    });
    return list[0];
  }

  private static String row(RecyclerView list, int i, int id) {
    return text(row(list, i), id);
  }

  /** The row's menu (menu_address_options): 0 edit, 1 delete. */
  private static void menu(AddFromMapActivity map, RecyclerView list, int row, int item) {
    click(row(list, row).findViewById(R.id.ibOtherOptions));
    // The popup menu is added as its own window, so the list is searched for in the newest view
    // the window manager holds.
    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(map.getSystemService(Context.WINDOW_SERVICE))).getViews();
    ListView items = listIn(windows.get(windows.size() - 1));
    // Passes the position as both position and id; 0 opens edit and 1 opens delete.
    items.performItemClick(null, item, item);
    ShadowLooper.idleMainLooper();
  }

  /**
   * Depth-first search that returns the first ListView in the tree, or null when there is none.
   */
  private static ListView listIn(View v) {
    if (v instanceof ListView) return (ListView) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      ListView found = listIn(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  /**
   * Builds a saved address with fixed coordinates. The type numbers match the loc_type values the
   * tests assert: 0 for Home, 1 for Work, and 2 for the entry listed as Other.
   */
  private static State.Address address(int id, String name, int type, String address, String house) {
    State.Address a = new State.Address();
    a.favId = id;
    a.name = name;
    a.locType = type;
    a.address = address;
    a.house = house;
    a.latitude = 51.5027;
    a.longitude = -0.1527;
    return a;
  }

  /** Saves the map's address as Home with the flat given, from the saved-address sheet. */
  private static void saveHome(AddFromMapActivity map, String flat, boolean replace) {
    click(sheet(map, "SavedAddresses").findViewById(R.id.btAddNewAddress));
    View save = sheet(map, "SaveAddress");
    ((EditText) save.findViewById(R.id.etFlatNo)).setText(flat);
    click(save.findViewById(R.id.tvHome));
    // When a Home already exists, the app asks to replace it, and confirming turns the later save
    // into an edit of that entry.
    if (replace) {
      assertEquals(map.getString(R.string.home_address_already_selected), alert());
      confirm();
    }
    click(save.findViewById(R.id.btSaveNewAddress));
  }

  @Test
  public void anAddressIsSavedAsHomeAndListedASecondHomeAsksToReplaceIt() {
    AddFromMapActivity map = openMap();
    String here = text(map, R.id.tvLocation);
    assertEquals(1, backend.state.count("getAddressFromLatLng"));
    click(map, R.id.btViewSavedAddress);
    saved(map, 0);
    saveHome(map, "Flat 2", false);
    RecyclerView list = saved(map, 1);
    assertEquals("Home", row(list, 0, R.id.tvAddressType));
    // The row joins the flat and the map's place text with a comma.
    assertEquals("Flat 2, " + here, row(list, 0, R.id.tvSavedAddress));
    assertEquals("0", backend.state.last("addFavLocation").get("loc_type"));
    saveHome(map, "Flat 9", true);
    list = saved(map, 1);
    assertEquals("Flat 9, " + here, row(list, 0, R.id.tvSavedAddress));
    // Replacing Home edits the existing entry by its fav_id instead of adding a new one, so the
    // list still has one row.
    assertEquals(String.valueOf(backend.state.customer().addresses.get(0).favId), backend.state.last("editFavLocation").get("fav_id"));
  }

  @Test
  public void workPickedAfterConfirmingTheHomeReplaceIsAddedAndHomeStays() {
    backend.state.customer().addresses.add(address(9001, "Home", 0, "Piccadilly, London W1J 7NT", "12"));
    AddFromMapActivity map = openMap();
    click(map, R.id.btViewSavedAddress);
    saved(map, 1);
    click(sheet(map, "SavedAddresses").findViewById(R.id.btAddNewAddress));
    View save = sheet(map, "SaveAddress");
    click(save.findViewById(R.id.tvHome));
    // Confirms the replace prompt but then picks Work, so the save adds a second entry and the
    // seeded Home keeps its address.
    confirm();
    click(save.findViewById(R.id.tvWork));
    click(save.findViewById(R.id.btSaveNewAddress));
    saved(map, 2);
    assertEquals("1", backend.state.last("addFavLocation").get("loc_type"));
    assertEquals("Piccadilly, London W1J 7NT", backend.state.customer().addresses.get(0).address);
  }

  @Test
  public void aSavedAddressIsEditedAndDeleted() {
    List<State.Address> addresses = backend.state.customer().addresses;
    addresses.add(address(9001, "Home", 0, "Piccadilly, London W1J 7NT", "12"));
    addresses.add(address(9002, "Other", 2, "Camden Lock Pl, London NW1 8AF", ""));
    AddFromMapActivity map = openMap();
    click(map, R.id.btViewSavedAddress);
    RecyclerView list = saved(map, 2);
    // Opens edit on the second row, the Other address.
    menu(map, list, 1, 0);
    View edit = sheet(map, "SaveAddress");
    assertEquals("Camden Lock Pl, London NW1 8AF", ((EditText) edit.findViewById(R.id.etAddress)).getText().toString());
    ((EditText) edit.findViewById(R.id.etLandmark)).setText("By the lock");
    click(edit.findViewById(R.id.btSaveNewAddress));
    list = saved(map, 2);
    assertEquals("9002", backend.state.last("editFavLocation").get("fav_id"));
    assertEquals("By the lock, Camden Lock Pl, London NW1 8AF", row(list, 1, R.id.tvSavedAddress));
    menu(map, list, 0, 1);
    // Choosing delete only raises the confirm prompt, so both addresses are still there.
    assertEquals(2, addresses.size());
    confirm();
    // After the confirm, only the Other entry remains.
    list = saved(map, 1);
    assertEquals("Other", row(list, 0, R.id.tvAddressType));
    assertEquals("9001", backend.state.last("deleteFavLocation").get("fav_id"));
  }

  @Test
  public void thePickedAddressReachesTheFormsRow() {
    AddFromMapActivity map = openMap();
    click(map, R.id.tvLocation);
    ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
    // Answers the search screen as if the user had picked a result for the query, using the
    // place-search test's helper.
    shadowOf(map).receiveResult(search.intent, Activity.RESULT_OK, PlaceSearchActivityTest.pick(search.intent, "tower"));
    click(map, R.id.btNext);
    View details = sheet(map, "SaveAddress");
    // When the screen is opened from the form, the details sheet hides the address-type choices.
    assertEquals(View.GONE, details.findViewById(R.id.tvHome).getVisibility());
    ((EditText) details.findViewById(R.id.etFlatNo)).setText("Gate 3");
    click(details.findViewById(R.id.btSaveNewAddress));
    assertTrue(map.isFinishing());
    // The map's result code and intent are handed to the form by hand, under the request recorded
    // by openMap.
    shadowOf(form).receiveResult(opened.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    // The form's row shows the flat, the picked place's name and its address, joined by commas.
    String address = "Gate 3, Tower of London, Tower Hill, London EC3N 4AB";
    assertEquals(address, text(pickup(form), R.id.etTaskDetailsAddress));
    // The picked latitude is stored on the form's first pickup entry and compared within 1e-9.
    assertEquals(51.5081, form.getPickupArrayList().get(0).getLatitude(), 1e-9);
  }
}
