package com.mivalio.appdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.activity.CheckEmailActivity;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.activity.LauncherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

public class AppManagerTest extends AppTestBase {
  private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

  private LauncherActivity startApp() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
  }

  @Test
  public void missingLocationIsAskedWithItsRequestCodeAndTheGrantResumesStartup() {
    shadowOf(app).denyPermissions(LOCATION);
    LauncherActivity launcher = startApp();
    PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
    assertEquals(1, asked.requestCode);
    assertArrayEquals(LOCATION, asked.requestedPermissions);

    shadowOf(app).grantPermissions(LOCATION);
    shadowOf(launcher).clearNextStartedActivities();
    assertTrue(AppManager.getInstance().askUserToGrantPermission(launcher, LOCATION, "why", 1));
    launcher.onRequestPermissionsResult(1, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertEquals(CheckEmailActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
  }

  @Test
  public void afterARefusalTheReasonIsShownBeforeAskingAgain() {
    shadowOf(app).denyPermissions(LOCATION);
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    LauncherActivity launcher = startApp();
    assertNull(shadowOf(launcher).getLastRequestedPermission());
    android.app.Dialog reason = ShadowDialog.getLatestDialog();
    assertEquals(launcher.getString(R.string.please_grant_permission_location_text),
        ((TextView) reason.findViewById(R.id.tvMessage)).getText().toString());
    reason.findViewById(R.id.btnOk).performClick();
    assertFalse(reason.isShowing());
    assertEquals(1, shadowOf(launcher).getLastRequestedPermission().requestCode);
  }

  @Test
  public void logoutEndsTheSessionAndTheLauncherStartsOverWithoutIt() {
    signedIn();
    CheckOutActivity home = launch(nextStarted(startApp()));
    int logins = backend.state.count("loginViaAccessToken");
    shadowOf(home).clearNextStartedActivities();
    AppManager.getInstance().logoutCallback(home);
    assertTrue(home.isFinishing());
    Intent restart = nextStarted(home);
    assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
        restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    assertEquals("", Dependencies.getAccessToken(app));

    LauncherActivity launcher = launch(restart);
    assertEquals(CheckEmailActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
    assertEquals(logins, backend.state.count("loginViaAccessToken"));
  }
}
