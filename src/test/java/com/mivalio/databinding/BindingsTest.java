/*
 * Lists the directory holding ActivitySignInBinding's class file to find every generated binding
 * class. Each one is inflated with a fresh themed inflater, and all its view fields are checked
 * recursively. Data-binding classes get extra checks: the inflated object must be the matching
 * Impl class, and both bind() on a separately inflated layout and DataBindingUtil.inflate must
 * give all views. The final totals pin the number of bindings, so adding or removing a layout
 * changes the expected counts.
 */
package com.mivalio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Every binding class inflates its layout under the app theme and finds each of its views. */
public class BindingsTest extends AppTestBase {

  @Test
  public void everyBindingInflatesItsLayoutWithItsViews() throws Exception {
    // Goes through File and a class URI, so it works only when the classes sit as files in a
    // directory, not inside a jar.
    String[] files = new File(ActivitySignInBinding.class.getResource("ActivitySignInBinding.class").toURI()).getParentFile().list();
    // File.list gives no set order, so sorting makes failures appear in the same order on every
    // run.
    Arrays.sort(files);
    int bindings = 0, dataBindings = 0;
    for (String file : files) {
      // Impl classes end in "Impl.class", so they are skipped here and not counted.
      if (!file.endsWith("Binding.class")) continue;
      Class<?> cls = Class.forName("com.mivalio.databinding." + file.replace(".class", ""));
      LayoutInflater inflater = themedInflater(); // a fresh activity each: a <fragment> id may be added once
      // Calls the static inflate(LayoutInflater) that every binding class has; the null target
      // marks a static call.
      Object binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      checkViews(cls.getSimpleName(), binding);
      bindings++;
      if (binding instanceof ViewDataBinding) {
        // data binding: the mapper hands out the *BindingImpl for the layout, with its includes bound
        dataBindings++;
        assertEquals(cls.getName() + "Impl", binding.getClass().getName());
        // Derives the layout name from the class name; for example, ActivitySignInBinding becomes
        // ActivitySignIn, then Activity_Sign_In, then activity_sign_in.
        String layout = cls.getSimpleName().replace("Binding", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
        int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
        // Inflates the layout on its own and binds it, to check that bind() yields the same Impl
        // class as inflate().
        Object bound = cls.getMethod("bind", View.class).invoke(null, inflater.inflate(id, null, false));
        assertEquals(binding.getClass(), bound.getClass());
        checkViews(layout, bound);
        checkViews(layout, DataBindingUtil.inflate(inflater, id, null, false));
      }
    }
    assertEquals(112, bindings); // with the 6 *BindingImpl, the 118 classes of the package
    assertEquals(6, dataBindings);
  }

  /**
   * setTheme runs before create so that theme attributes used by layouts resolve; each call builds
   * a new activity.
   */
  private static LayoutInflater themedInflater() {
    ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
    c.get().setTheme(R.style.AppTheme);
    return c.create().get().getLayoutInflater();
  }

  /**
   * Requires a non-null root. Then, for each public final instance field of a View or ViewBinding
   * type, requires a non-null value of the declared type. Nested bindings from includes are
   * checked recursively, and the field path is added to the failure message.
   */
  private static void checkViews(String where, Object binding) throws Exception {
    assertNotNull(where, ((ViewBinding) binding).getRoot());
    for (Field f : binding.getClass().getFields()) {
      // Static fields and non-final fields are not view references of the binding, so they are
      // skipped.
      if (Modifier.isStatic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())) continue;
      Object v = f.get(binding);
      if (View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType())) {
        assertNotNull(where + "." + f.getName(), v);
        assertTrue(where + "." + f.getName(), f.getType().isInstance(v));
      }
      if (v instanceof ViewBinding) checkViews(where + "." + f.getName(), v);
    }
  }
}
