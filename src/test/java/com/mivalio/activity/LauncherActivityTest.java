package com.mivalio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.mivalio.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherActivityTest extends AppTestBase {

  @Test
  public void newInstallReachesTheEmailScreenWithTheCountry() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
    Intent next = nextStarted(launcher);
    assertEquals(CheckEmailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(backend.state.countryCode, next.getStringExtra("country_code"));
    assertEquals(backend.state.continentCode, next.getStringExtra("continent_code"));
  }
}
