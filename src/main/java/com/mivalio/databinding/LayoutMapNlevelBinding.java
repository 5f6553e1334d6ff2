/*
 * Binds the map layout to typed fields: pickup and drop locations, booking and schedule buttons, a
 * toggle, a list and several plain views. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind resolves eighteen children by ID and takes the map container from
 * the root itself. It then hands all of them, with the root, to the private constructor. Lookup
 * order decides which view is named when the layout lacks more than one.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutMapNlevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookNow;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final ImageView centreLocationPivot;

  @NonNull
  public final CardView cvPickUpDropPoint;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final AppCompatImageView ivRemoveDropLocation;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final RelativeLayout llCurrentLocation;

  @NonNull
  public final RelativeLayout rlDropLocation;

  /**
   * Alias of rootView; bind fills it by casting the root rather than by searching for an ID.
   */
  @NonNull
  public final RelativeLayout rlMapLayout;

  @NonNull
  public final RecyclerView rvMapNLevelList;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvDropLocation;

  @NonNull
  public final TextView tvPickUpLocation;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies bind; the same holds for
   * vSchedule, vSeparator and viewPickDrop.
   */
  @NonNull
  public final View vGradient;

  @NonNull
  public final View vSchedule;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View viewPickDrop;

  /**
   * Only bind calls this. Many parameters share a type, so swapping two RelativeLayout or View
   * arguments would still compile while wiring fields to the wrong views. The argument order in
   * bind must match this list one to one.
   */
  private LayoutMapNlevelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBookNow,
      @NonNull Button btnSchedule, @NonNull ImageView centreLocationPivot,
      @NonNull CardView cvPickUpDropPoint, @NonNull ImageView ivDrop, @NonNull ImageView ivPickup,
      @NonNull AppCompatImageView ivRemoveDropLocation, @NonNull LinearLayout llBottomButtons,
      @NonNull RelativeLayout llCurrentLocation, @NonNull RelativeLayout rlDropLocation,
      @NonNull RelativeLayout rlMapLayout, @NonNull RecyclerView rvMapNLevelList,
      @NonNull ToggleButton toggleButton, @NonNull TextView tvDropLocation,
      @NonNull TextView tvPickUpLocation, @NonNull View vGradient, @NonNull View vSchedule,
      @NonNull View vSeparator, @NonNull View viewPickDrop) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.btnSchedule = btnSchedule;
    this.centreLocationPivot = centreLocationPivot;
    this.cvPickUpDropPoint = cvPickUpDropPoint;
    this.ivDrop = ivDrop;
    this.ivPickup = ivPickup;
    this.ivRemoveDropLocation = ivRemoveDropLocation;
    this.llBottomButtons = llBottomButtons;
    this.llCurrentLocation = llCurrentLocation;
    this.rlDropLocation = rlDropLocation;
    this.rlMapLayout = rlMapLayout;
    this.rvMapNLevelList = rvMapNLevelList;
    this.toggleButton = toggleButton;
    this.tvDropLocation = tvDropLocation;
    this.tvPickUpLocation = tvPickUpLocation;
    this.vGradient = vGradient;
    this.vSchedule = vSchedule;
    this.vSeparator = vSeparator;
    this.viewPickDrop = viewPickDrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapNlevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapNlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by addView
    // when attachToParent is true, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.layout_map_nlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapNlevelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is overwritten before every lookup, so breaking out leaves it naming the view just
    // searched for. For example, if btnBookNow and btnSchedule are found but centreLocationPivot
    // is not, the error names centreLocationPivot, and the remaining fifteen lookups are skipped.
    missingId: {
      id = R.id.btnBookNow;
      // The lookup's result is assigned to a typed local. A view that has the right ID but a
      // different class fails here with ClassCastException rather than reaching the missing-view
      // message.
      Button btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.centreLocationPivot;
      ImageView centreLocationPivot = ViewBindings.findChildViewById(rootView, id);
      if (centreLocationPivot == null) {
        break missingId;
      }

      id = R.id.cvPickUpDropPoint;
      CardView cvPickUpDropPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvPickUpDropPoint == null) {
        break missingId;
      }

      id = R.id.ivDrop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.ivRemoveDropLocation;
      AppCompatImageView ivRemoveDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDropLocation == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llCurrentLocation;
      RelativeLayout llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rlDropLocation;
      RelativeLayout rlDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlDropLocation == null) {
        break missingId;
      }

      // No lookup happens for the root, so id keeps rlDropLocation's value and cannot fail here. A
      // root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout rlMapLayout = (RelativeLayout) rootView;

      id = R.id.rvMapNLevelList;
      RecyclerView rvMapNLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvMapNLevelList == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvDropLocation;
      TextView tvDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDropLocation == null) {
        break missingId;
      }

      id = R.id.tvPickUpLocation;
      TextView tvPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      id = R.id.vGradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      id = R.id.vSchedule;
      View vSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vSchedule == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.viewPickDrop;
      View viewPickDrop = ViewBindings.findChildViewById(rootView, id);
      if (viewPickDrop == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlMapLayout, so both fields refer
      // to the same RelativeLayout.
      return new LayoutMapNlevelBinding((RelativeLayout) rootView, btnBookNow, btnSchedule,
          centreLocationPivot, cvPickUpDropPoint, ivDrop, ivPickup, ivRemoveDropLocation,
          llBottomButtons, llCurrentLocation, rlDropLocation, rlMapLayout, rvMapNLevelList,
          toggleButton, tvDropLocation, tvPickUpLocation, vGradient, vSchedule, vSeparator,
          viewPickDrop);
    }
    // Reached only through a break. getResourceName converts the stored ID into its
    // "package:id/name" form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
