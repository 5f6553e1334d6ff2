/*
 * Drives the place search screen under Robolectric against the local backend: each case types into
 * the search field, runs the main looper past the typing pause, waits for the list or the
 * no-result panel, and checks both the screen and the calls the backend recorded. pick chains the
 * same steps into one flow that returns the chosen place's result intent.
 */
package com.mivalio.utility.placeapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.LatLng;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class PlaceSearchActivityTest extends AppTestBase {

  /** Types the text and lets the pause after the last keystroke pass. */
  static void type(Activity search, String text) {
    ((EditText) search.findViewById(R.id.etSearch)).setText(text);
    // Idling moves the looper's clock on, so any other task the screen posted within these 800 ms
    // also runs here, not only the delayed search.
    ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
  }

  private static int shown(Activity search) {
    return ((RecyclerView) search.findViewById(R.id.rvSearchList)).getAdapter().getItemCount();
  }

  /** Searches the text on the screen the intent opens, picks the first place found, and returns the screen's answer. */
  public static Intent pick(Intent opened, String text) {
    PlaceSearchActivity search = launch(opened);
    type(search, text);
    waitFor("the places", () -> shown(search) > 0);
    // Row 0 is whichever match the backend ranked nearest to the position sent with the search.
    click(row(search.findViewById(R.id.rvSearchList), 0));
    // Choosing a row sends the details call, as the first test checks; waiting for isFinishing
    // lets that answer arrive before the result is read.
    waitFor("the place's details", search::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    return shadowOf(search).getResultIntent();
  }

  @Test
  public void fewerThanThreeCharactersSendNothingThreeOrMoreListTheMatchingPlaces() {
    PlaceSearchActivity search = launch(PlaceSearchActivity.class, new Intent());
    type(search, "pa");
    assertEquals(0, backend.state.count("getAddressFromTextSearch"));
    type(search, "par");
    waitFor("the places", () -> shown(search) == 2);
    assertEquals("par", backend.state.last("getAddressFromTextSearch").get("text"));
    RecyclerView list = search.findViewById(R.id.rvSearchList);
    View greenwich = null;
    // The rows come in order of distance from the sent position, so the loop finds Greenwich Park
    // by its text and expects the other row to be Hyde Park Corner.
    for (int i = 0; i < 2; i++) {
      String place = text(row(list, i), R.id.tvAddressDescription);
      if (place.startsWith("Greenwich Park")) greenwich = row(list, i);
      else assertEquals("Hyde Park Corner, Piccadilly, London W1J 7NT", place);
    }
    click(greenwich);
    waitFor("the place's details", search::isFinishing);
    // The details request must carry the id of the backend's place at index 4, the one the
    // Greenwich row stands for.
    assertEquals(backend.state.places.get(4).placeId, backend.state.last("getAddressFromPlaceID").get("placeId"));
    Intent result = shadowOf(search).getResultIntent();
    assertEquals(new LatLng(51.4769, -0.0005), result.getParcelableExtra(LatLng.class.getName()));
    assertEquals("Greenwich Park, Blackheath Ave, London SE10 8QY", result.getStringExtra("address"));
  }

  @Test
  public void noMatchSaysSoAndTheSameTextIsSearchedAgainAfterCancel() {
    PlaceSearchActivity search = launch(PlaceSearchActivity.class, new Intent());
    type(search, "zzz");
    waitFor("the answer", () -> search.findViewById(R.id.rlNoSearchResult).getVisibility() == View.VISIBLE);
    assertEquals("No results for zzz", text(search, R.id.tvNoSearchResults));
    type(search, "tower");
    waitFor("the places", () -> shown(search) == 1);
    click(search, R.id.ivDelete);
    assertEquals(0, shown(search));
    type(search, "tower");
    waitFor("the places again", () -> shown(search) == 1);
    // Three searches in all: zzz, tower, and tower again after the delete icon emptied the list,
    // so clearing does not stop the same text from being sent once more.
    assertEquals(3, backend.state.count("getAddressFromTextSearch"));
  }
}
