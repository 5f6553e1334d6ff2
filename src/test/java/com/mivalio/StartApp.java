/*
 * Starts the backend replacement, optionally stores the seeded customer's token, then launches the
 * launch intent's activity. It follows whichever activity each screen starts next, for up to ten
 * screens. Each screen is rendered to a numbered PNG, with a second PNG when a dialog is showing.
 * A line naming the next intent is printed for each screen.
 */
package com.mivalio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import backend.Backend;
import com.mivalio.appdata.Dependencies;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under its host: runs the backend replacement, launches the manifest's launcher
 * activity under Robolectric, follows the screens it opens and leaves a PNG of each in
 * target/screens/. Run by the README's start command; -Dstart.user=returning starts as a returning
 * user whose session the backend replacement holds (default: a new install).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Backend backend = Backend.start();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    if ("returning".equals(System.getProperty("start.user"))) {
      Dependencies.saveAccessToken(app, backend.state.customer().accessToken);
    }
    File dir = new File(System.getProperty("screens.dir", "target/screens"));
    dir.mkdirs();
    // Clears images from earlier runs so the folder holds only this run's numbered screens.
    for (File old : dir.listFiles()) old.delete();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Ends after ten screens, or once a screen starts nothing within its wait, so a chain of
    // redirects cannot run forever.
    for (int n = 1; intent != null && n <= 10; n++) {
      Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      intent = null;
      // Idles the main looper and polls every 20 ms for up to 8 seconds, because screens can start
      // the next one only after network answers arrive.
      for (long end = System.currentTimeMillis() + 8000; intent == null && System.currentTimeMillis() < end; ) {
        ShadowLooper.idleMainLooper();
        intent = shadowOf(activity).getNextStartedActivity();
        Thread.sleep(20);
      }
      // The two-digit prefix keeps files in launch order; for example, the third screen of class X
      // is saved as 03-X.png.
      String name = String.format("%02d-%s", n, cls.getSimpleName());
      render(activity.getWindow().getDecorView(), new File(dir, name + ".png"));
      Dialog dialog = ShadowDialog.getLatestDialog();
      // The latest dialog may belong to an earlier screen, so only one still showing is rendered.
      if (dialog != null && dialog.isShowing()) render(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
      System.out.println("screen " + name + (intent == null ? " (stays)" : " -> " + intent));
      // An intent without a component cannot be resolved by class name, so the loop ends there.
      if (intent != null && intent.getComponent() == null) intent = null;
    }
  }

  /**
   * Measures and lays the view out at exactly 1080x1920, draws it into an ARGB bitmap and writes
   * it as PNG. PNG is lossless, so the quality value has no effect.
   */
  static void render(View v, File file) throws Exception {
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    v.layout(0, 0, 1080, 1920);
    Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(bmp));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
