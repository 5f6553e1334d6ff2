/*
 * Covers the location request made at app start. With both location permissions denied, start-up
 * requests them under code 1, and a granted result lets start-up continue to the email check
 * screen. When the platform reports that a rationale should be shown, the reason appears in an
 * alert first. The request is made only after that alert is confirmed.
 */
package com.mivalio.appdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.activity.CheckEmailActivity;
import com.mivalio.activity.LauncherActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class AppManagerTest extends AppTestBase {
  /**
   * assertArrayEquals checks order, so the request must list coarse before fine.
   */
  private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

  @Test
  public void missingLocationIsAskedWithItsRequestCodeAndTheGrantResumesStartup() {
    shadowOf(app).denyPermissions(LOCATION);
    LauncherActivity launcher = startApp();
    PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
    assertEquals(1, asked.requestCode);
    assertArrayEquals(LOCATION, asked.requestedPermissions);

    shadowOf(app).grantPermissions(LOCATION);
    // Clears recorded starts so the next started activity read is the one caused by the grant
    // below.
    shadowOf(launcher).clearNextStartedActivities();
    // Returns true now that both permissions are granted.
    assertTrue(AppManager.getInstance().askUserToGrantPermission(launcher, LOCATION, "why", 1));
    // Request code 1 matches the code start-up used, so the result is routed to the start-up flow.
    launcher.onRequestPermissionsResult(1, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertEquals(CheckEmailActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
  }

  @Test
  public void afterARefusalTheReasonIsShownBeforeAskingAgain() {
    shadowOf(app).denyPermissions(LOCATION);
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    LauncherActivity launcher = startApp();
    // Nothing is requested while the rationale alert is still open.
    assertNull(shadowOf(launcher).getLastRequestedPermission());
    assertEquals(launcher.getString(R.string.please_grant_permission_location_text), alert());
    confirm();
    // Confirming the alert is what makes the request, with the same code 1.
    assertEquals(1, shadowOf(launcher).getLastRequestedPermission().requestCode);
  }
}
