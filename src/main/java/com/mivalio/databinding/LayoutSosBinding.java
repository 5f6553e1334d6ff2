/*
 * Wraps the inflated layout_sos tree in an object whose final fields point at its named views, so
 * callers get typed references without repeated lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves each child by ID, then either builds the instance
 * through the private constructor or throws if a required view is absent. The root is exposed
 * twice, through getRoot and through llSOSLayout, and both refer to the same RelativeLayout.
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

public final class LayoutSosBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and llSOSLayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDisableEmergencyMode;

  /**
   * Not found by ID: bind fills it by casting the root, so it is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout llSOSLayout;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlBackSOS;

  @NonNull
  public final RelativeLayout rlBottomButtons;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final TextView tvEmergencySOS;

  @NonNull
  public final TextView tvSOSDescription;

  @NonNull
  public final TextView tvSOSTime;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutSosBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDisableEmergencyMode, @NonNull RelativeLayout llSOSLayout,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlBackSOS,
      @NonNull RelativeLayout rlBottomButtons, @NonNull TextView tvCancelButton,
      @NonNull TextView tvEmergencySOS, @NonNull TextView tvSOSDescription,
      @NonNull TextView tvSOSTime) {
    this.rootView = rootView;
    this.btnDisableEmergencyMode = btnDisableEmergencyMode;
    this.llSOSLayout = llSOSLayout;
    this.rlActionBar = rlActionBar;
    this.rlBackSOS = rlBackSOS;
    this.rlBottomButtons = rlBottomButtons;
    this.tvCancelButton = tvCancelButton;
    this.tvEmergencySOS = tvEmergencySOS;
    this.tvSOSDescription = tvSOSDescription;
    this.tvSOSTime = tvSOSTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_sos, parent, false);
    if (attachToParent) {
      // Reached when attachToParent is true; a null parent then throws NullPointerException, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSosBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // The success path returns from inside this block. Every break leaves id holding the ID whose
    // search just failed, which is why id is set before each lookup.
    missingId: {
      id = R.id.btnDisableEmergencyMode;
      Button btnDisableEmergencyMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableEmergencyMode == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view error.
      RelativeLayout llSOSLayout = (RelativeLayout) rootView;

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlBackSOS;
      RelativeLayout rlBackSOS = ViewBindings.findChildViewById(rootView, id);
      if (rlBackSOS == null) {
        break missingId;
      }

      id = R.id.rlBottomButtons;
      RelativeLayout rlBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomButtons == null) {
        break missingId;
      }

      id = R.id.tvCancelButton;
      TextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tvEmergencySOS;
      TextView tvEmergencySOS = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencySOS == null) {
        break missingId;
      }

      id = R.id.tvSOSDescription;
      TextView tvSOSDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSDescription == null) {
        break missingId;
      }

      id = R.id.tvSOSTime;
      TextView tvSOSTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSTime == null) {
        break missingId;
      }

      return new LayoutSosBinding((RelativeLayout) rootView, btnDisableEmergencyMode, llSOSLayout,
          rlActionBar, rlBackSOS, rlBottomButtons, tvCancelButton, tvEmergencySOS,
          tvSOSDescription, tvSOSTime);
    }
    // Lookups run in field order, so only the first absence is reported. If only tvSOSTime were
    // missing, id would be R.id.tvSOSTime and the message would end in its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
