/*
 * Compares each static field of every nested class of the hand-kept R with the same-named field of
 * the generated R class. Int arrays must match exactly, and mismatched ints are collected and
 * reported together. For matching ids outside styleable, the resource table must also map the id
 * back to the field's name.
 */
package com.mivalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The built resource table agrees with the hand-kept R.java, and every R.java name resolves. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

  @Test
  public void everyHandKeptIdIsTheBuiltIdAndResolves() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    List<String> wrong = new ArrayList<>();
    int checked = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // Looks up the generated class by the same nested name, for example R$id for R.id. A missing
      // class or field throws and fails the test.
      Class<?> built = Class.forName("com.darub.customer.R$" + type.getSimpleName());
      for (Field f : type.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers())) continue;
        Object mine = f.get(null);
        Object theirs = built.getField(f.getName()).get(null);
        if (mine instanceof int[]) {
          assertArrayEquals(type.getSimpleName() + "." + f.getName(), (int[]) mine, (int[]) theirs);
        } else if (!mine.equals(theirs)) {
          wrong.add(type.getSimpleName() + "." + f.getName());
        } else if (!type.getSimpleName().equals("styleable")) {
          String name = res.getResourceEntryName((Integer) mine);
          // Entry names may contain dots where field names use underscores, so dots are mapped to
          // underscores before comparing.
          assertEquals(f.getName(), name.replace('.', '_'));
        }
        checked++;
      }
    }
    assertTrue("ids differ: " + wrong, wrong.isEmpty());
    // Guards against the loops passing with little or nothing compared.
    assertTrue(checked > 2000);
  }
}
