package com.mivalio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import backend.Backend;
import com.mivalio.appdata.Dependencies;
import com.mivalio.utility.Utils;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app under Robolectric against the backend replacement (stubs/java/backend). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected Backend backend;
  protected Application app;

  @Before
  public void startBackend() {
    backend = Backend.start();
    backend.reset();
    app = RuntimeEnvironment.getApplication();
    // Material's snackbar queue is static: one still showing from an earlier test would hold back the next.
    ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
        "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
  }

  /** A returning user: the session token of the seeded customer is stored on the device. */
  protected void signedIn() {
    Dependencies.saveAccessToken(app, backend.state.customer().accessToken);
  }

  /** Idles the main looper until the condition holds (network answers arrive on other threads). */
  protected static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      if (condition.getAsBoolean()) return;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    fail("timed out waiting for " + what);
  }

  /** Waits until the activity starts another screen, and returns that intent. */
  protected static Intent nextStarted(Activity from) {
    Intent[] next = new Intent[1];
    waitFor("a screen started from " + from.getClass().getSimpleName(),
        () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Starts the screen an intent names, as the system would. */
  @SuppressWarnings("unchecked")
  protected static <T extends Activity> T launch(Intent intent) {
    try {
      Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
      T activity = Robolectric.buildActivity(cls, intent).setup().get();
      ShadowLooper.idleMainLooper();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
    return launch(intent.setClass(RuntimeEnvironment.getApplication(), cls));
  }

  /** Follows the screen the activity starts next. */
  protected static <T extends Activity> T follow(Activity from) {
    return launch(nextStarted(from));
  }

  protected static void click(Activity activity, int id) {
    View v = activity.findViewById(id);
    assertNotNull("view " + id, v);
    click(v);
  }

  /** A user's tap, a second or more after the last (Utils.preventMultipleClicks drops quicker ones). */
  protected static void click(View v) {
    ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
    v.performClick();
    ShadowLooper.idleMainLooper();
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
