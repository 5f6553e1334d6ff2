/*
 * Binds the activity_welcome_screen layout to two typed fields, a Button and a TextView, under a
 * RelativeLayout root. inflate creates the tree and hands it to bind, which looks up btnDemo first
 * and then tvDemoCallViaCalendly, and throws naming the first of the two it cannot find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDemo;

  @NonNull
  public final TextView tvDemoCallViaCalendly;

  private ActivityWelcomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDemo,
      @NonNull TextView tvDemoCallViaCalendly) {
    this.rootView = rootView;
    this.btnDemo = btnDemo;
    this.tvDemoCallViaCalendly = tvDemoCallViaCalendly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no container layout
    // parameters and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so when attachToParent is true the root is added to parent
    // by hand below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are missing, only btnDemo is reported, because the block is left at the first
    // failed lookup.
    missingId: {
      id = R.id.btnDemo;
      Button btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.tvDemoCallViaCalendly;
      TextView tvDemoCallViaCalendly = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoCallViaCalendly == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the cast requires the root element to be a
      // RelativeLayout.
      return new ActivityWelcomeScreenBinding((RelativeLayout) rootView, btnDemo,
          tvDemoCallViaCalendly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
