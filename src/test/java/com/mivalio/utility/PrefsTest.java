/*
 * Round-trips a JobDetails through preferences: the stored fields come back, the items list comes
 * back empty rather than null, and the attached view is not kept. Credits round-trip exactly as a
 * double. When nothing is stored, or the stored text is malformed JSON, the job details read as
 * null. With nothing stored, the map config still gives an empty key rather than null.
 */
package com.mivalio.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivalio.AppTestBase;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Keys;
import com.mivalio.models.userdata.JobDetails;
import org.junit.Test;

public class PrefsTest extends AppTestBase {

  @Test
  public void savedObjectsAndCreditsReadBackAsTheyWere() {
    JobDetails row = new JobDetails();
    row.setAddress("1 Main St");
    row.setLatitude(51.5);
    row.setPickupTime(1_700_000_000_000L);
    // A view is attached here to show it does not survive saving; the read-back value is null.
    row.setView(new android.widget.TextView(app));
    Dependencies.setJobDetails(app, row);
    JobDetails back = Dependencies.getJobDetails(app);
    assertEquals("1 Main St", back.getAddress());
    assertEquals(51.5, back.getLatitude(), 0);
    assertEquals(1_700_000_000_000L, back.getPickupTime());
    assertTrue(back.getItems().isEmpty());
    assertNull(back.getView());

    AppConfig.setCredits(app, 12.75);
    // A delta of 0 requires the exact double back, so 12.75 must not lose precision on the way
    // through storage.
    assertEquals(12.75, AppConfig.getCredits(app), 0);
  }

  @Test
  public void nothingOrSomethingUnreadableStoredGivesNullOrTheDefault() {
    assertNull(Dependencies.getJobDetails(app));
    // Malformed JSON is written straight under the job details key to check that reading it does
    // not throw.
    Prefs.with(app).save(Keys.Prefs.JOB_DETAILS, "{not json");
    assertNull(Dependencies.getJobDetails(app));
    assertEquals("", Dependencies.getMapConfig(app).getJungleMap().getAndroidFmKey());
  }
}
