/*
 * Binds the activity_add_from_map layout: it holds the RelativeLayout root plus seven child views,
 * each looked up by id and exposed as a typed field. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves each child in a fixed order and stops at the first one that
 * is absent. So a binding is only built when all eight references are non-null.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityAddFromMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AppCompatButton btViewSavedAddress;

  @NonNull
  public final ImageView centreLocationPivot;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final LinearLayout llCurrentLocation;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvLocation;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityAddFromMapBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btNext,
      @NonNull AppCompatButton btViewSavedAddress, @NonNull ImageView centreLocationPivot,
      @NonNull AppCompatImageButton ibBack, @NonNull LinearLayout llCurrentLocation,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btViewSavedAddress = btViewSavedAddress;
    this.centreLocationPivot = centreLocationPivot;
    this.ibBack = ibBack;
    this.llCurrentLocation = llCurrentLocation;
    this.rlActionBar = rlActionBar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so LayoutInflater can derive layout
    // parameters from it; attaching is then done by hand. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_from_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFromMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view not found. On success the method returns from inside the block and
    // skips the throw.
    missingId: {
      id = R.id.btNext;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btViewSavedAddress;
      AppCompatButton btViewSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (btViewSavedAddress == null) {
        break missingId;
      }

      id = R.id.centreLocationPivot;
      ImageView centreLocationPivot = ViewBindings.findChildViewById(rootView, id);
      if (centreLocationPivot == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llCurrentLocation;
      LinearLayout llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout; any other root class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityAddFromMapBinding((RelativeLayout) rootView, btNext, btViewSavedAddress,
          centreLocationPivot, ibBack, llCurrentLocation, rlActionBar, tvLocation);
    }
    // Turns the numeric id into its resource name, so the message names the view (for example
    // tvLocation) instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
