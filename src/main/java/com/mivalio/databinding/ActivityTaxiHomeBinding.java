/*
 * Holds typed references to the views of the activity_taxi_home layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the inflate methods, which then hand the new tree to bind, or passes an already inflated tree
 * straight to bind. bind looks up twenty-one views in a fixed order and builds the object only
 * when every one is found; otherwise it throws, naming the first missing id. The object keeps no
 * other state, and its final fields stay tied to the one view tree they were bound from.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

/**
 * Instances only come from bind, since the constructor is private, and every public field is
 * non-null once bind returns.
 */
public final class ActivityTaxiHomeBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the passed view to RelativeLayout,
   * so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRideNow;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final ImageView centreLocationPivot;

  @NonNull
  public final CardView cvPickUpDropPoint;

  /**
   * Filled from the view with id drawer_layout, which is not spelled like the field name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final ImageView ivRemoveDropLocation;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final RelativeLayout llCurrentLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDropLocation;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RecyclerView rvCategoriesList;

  @NonNull
  public final TextView tvDropLocation;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final View vGradient;

  @NonNull
  public final View vSchedule;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View viewPickDrop;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  private ActivityTaxiHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRideNow,
      @NonNull Button btnSchedule, @NonNull ImageView centreLocationPivot,
      @NonNull CardView cvPickUpDropPoint, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivDrop, @NonNull ImageView ivMenu, @NonNull ImageView ivPickup,
      @NonNull ImageView ivRemoveDropLocation, @NonNull LinearLayout llBottomButtons,
      @NonNull RelativeLayout llCurrentLocation, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDropLocation, @NonNull RelativeLayout rlMenu,
      @NonNull RecyclerView rvCategoriesList, @NonNull TextView tvDropLocation,
      @NonNull TextView tvPickUpLocation, @NonNull View vGradient, @NonNull View vSchedule,
      @NonNull View vSeparator, @NonNull View viewPickDrop) {
    this.rootView = rootView;
    this.btnRideNow = btnRideNow;
    this.btnSchedule = btnSchedule;
    this.centreLocationPivot = centreLocationPivot;
    this.cvPickUpDropPoint = cvPickUpDropPoint;
    this.drawerLayout = drawerLayout;
    this.ivDrop = ivDrop;
    this.ivMenu = ivMenu;
    this.ivPickup = ivPickup;
    this.ivRemoveDropLocation = ivRemoveDropLocation;
    this.llBottomButtons = llBottomButtons;
    this.llCurrentLocation = llCurrentLocation;
    this.progressBar = progressBar;
    this.rlDropLocation = rlDropLocation;
    this.rlMenu = rlMenu;
    this.rvCategoriesList = rvCategoriesList;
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

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityTaxiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_taxi_home, parent, false);
    // Attaching is done by hand after inflation, so the returned view is always the layout root;
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required id in the order written below and throws
   * NullPointerException at the first one not found, so a partly filled binding is never returned.
   */
  @NonNull
  public static ActivityTaxiHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; if btnRideNow and btnSchedule are found but
    // centreLocationPivot is not, id equals R.id.centreLocationPivot and that name is reported,
    // whatever the state of the views after it.
    missingId: {
      id = R.id.btnRideNow;
      // findChildViewById is generic, so if a view with this id exists but is not a Button, the
      // assignment fails with ClassCastException rather than reaching the null check.
      Button btnRideNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRideNow == null) {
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

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ivDrop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.ivRemoveDropLocation;
      ImageView ivRemoveDropLocation = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlDropLocation;
      RelativeLayout rlDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlDropLocation == null) {
        break missingId;
      }

      id = R.id.rlMenu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rvCategoriesList;
      RecyclerView rvCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesList == null) {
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

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityTaxiHomeBinding((RelativeLayout) rootView, btnRideNow, btnSchedule,
          centreLocationPivot, cvPickUpDropPoint, drawerLayout, ivDrop, ivMenu, ivPickup,
          ivRemoveDropLocation, llBottomButtons, llCurrentLocation, progressBar, rlDropLocation,
          rlMenu, rvCategoriesList, tvDropLocation, tvPickUpLocation, vGradient, vSchedule,
          vSeparator, viewPickDrop);
    }
    // Turns the numeric id into its full resource name for the message, resolving it against
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
