/*
 * Gives typed access to a list row whose root is a LinearLayout holding an ImageButton, an
 * ImageView, a RelativeLayout and two TextViews; llPromoCodeView is the root under another name.
 * Both inflate overloads inflate the layout and pass the root to bind. bind works through the
 * children in a fixed order and either builds the binding or throws with the resource name of the
 * first absent one.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ListItemsOtherLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOtherOptions;

  @NonNull
  public final ImageView ivOtherIcon;

  /**
   * Refers to the same object as rootView; bind takes it from a cast of the root rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayout llPromoCodeView;

  @NonNull
  public final RelativeLayout rlOtherLocation;

  @NonNull
  public final TextView tvOtherAddress;

  @NonNull
  public final TextView tvOtherLocationType;

  private ListItemsOtherLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibOtherOptions, @NonNull ImageView ivOtherIcon,
      @NonNull LinearLayout llPromoCodeView, @NonNull RelativeLayout rlOtherLocation,
      @NonNull TextView tvOtherAddress, @NonNull TextView tvOtherLocationType) {
    this.rootView = rootView;
    this.ibOtherOptions = ibOtherOptions;
    this.ivOtherIcon = ivOtherIcon;
    this.llPromoCodeView = llPromoCodeView;
    this.rlOtherLocation = rlOtherLocation;
    this.tvOtherAddress = tvOtherAddress;
    this.tvOtherLocationType = tvOtherLocationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsOtherLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsOtherLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only shapes layout params, and addView runs only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_items_other_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsOtherLocationsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ibOtherOptions;
      ImageButton ibOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOtherOptions == null) {
        break missingId;
      }

      id = R.id.ivOtherIcon;
      ImageView ivOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherIcon == null) {
        break missingId;
      }

      // This cast cannot take the missing-view path; a root of another type throws
      // ClassCastException here, after ibOtherOptions and ivOtherIcon were found.
      LinearLayout llPromoCodeView = (LinearLayout) rootView;

      id = R.id.rlOtherLocation;
      RelativeLayout rlOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherLocation == null) {
        break missingId;
      }

      id = R.id.tvOtherAddress;
      TextView tvOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAddress == null) {
        break missingId;
      }

      id = R.id.tvOtherLocationType;
      TextView tvOtherLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLocationType == null) {
        break missingId;
      }

      return new ListItemsOtherLocationsBinding((LinearLayout) rootView, ibOtherOptions,
          ivOtherIcon, llPromoCodeView, rlOtherLocation, tvOtherAddress, tvOtherLocationType);
    }
    // Example: with only rlOtherLocation absent, the two image lookups and the cast succeed, id
    // stays at R.id.rlOtherLocation and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
