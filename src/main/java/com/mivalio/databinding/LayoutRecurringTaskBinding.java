/*
 * Binds the recurring-task layout, a RelativeLayout root holding a toggle and two text views, to
 * typed final fields. inflate builds the tree from R.layout.layout_recurring_task and hands it to
 * bind. bind looks up each child by id in turn and throws, naming the id, on the first one it
 * cannot find. The root is exposed both through getRoot and as rlRepeatTask.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutRecurringTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRepeatTask;

  @NonNull
  public final ToggleButton tbRepeatTask;

  @NonNull
  public final TextView tvRepeatTask;

  @NonNull
  public final TextView tvRepeatTaskSummary;

  /**
   * Reached only from bind after all three lookups succeed; rootView and rlRepeatTask receive the
   * same object.
   */
  private LayoutRecurringTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRepeatTask, @NonNull ToggleButton tbRepeatTask,
      @NonNull TextView tvRepeatTask, @NonNull TextView tvRepeatTaskSummary) {
    this.rootView = rootView;
    this.rlRepeatTask = rlRepeatTask;
    this.tbRepeatTask = tbRepeatTask;
    this.tvRepeatTask = tvRepeatTask;
    this.tvRepeatTaskSummary = tvRepeatTaskSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecurringTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecurringTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only shapes the root's layout params. The later addView
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recurring_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecurringTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      RelativeLayout rlRepeatTask = (RelativeLayout) rootView;

      // findChildViewById searches the descendants of rootView. A match of a different class would
      // fail with ClassCastException at this assignment rather than returning null.
      id = R.id.tbRepeatTask;
      ToggleButton tbRepeatTask = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatTask == null) {
        break missingId;
      }

      id = R.id.tvRepeatTask;
      TextView tvRepeatTask = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTask == null) {
        break missingId;
      }

      id = R.id.tvRepeatTaskSummary;
      TextView tvRepeatTaskSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTaskSummary == null) {
        break missingId;
      }

      return new LayoutRecurringTaskBinding((RelativeLayout) rootView, rlRepeatTask, tbRepeatTask,
          tvRepeatTask, tvRepeatTaskSummary);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if the
    // toggle is found but tvRepeatTask is not, id is R.id.tvRepeatTask and tvRepeatTaskSummary is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
