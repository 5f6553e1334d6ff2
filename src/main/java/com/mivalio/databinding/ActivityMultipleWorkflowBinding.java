/*
 * Holds typed references to the views of the activity_multiple_workflow layout: a DrawerLayout, a
 * back button and heading in an action bar, two RecyclerViews, a ViewPager and a DotsIndicator
 * from the app's plugin package. The root is a RelativeLayout, kept private and returned by
 * getRoot. Each inflate method ends in bind, which resolves all eight children by id before the
 * private constructor runs, so a returned binding never holds a null view.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivalio.R;
import com.mivalio.plugin.DotsIndicator;

/**
 * Every public field is final and set once in the constructor, so a binding stays tied to the
 * views under the one root passed to bind.
 */
public final class ActivityMultipleWorkflowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RecyclerView rcOffering;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RecyclerView rvCategoriesList;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMultipleWorkflowBinding(@NonNull RelativeLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageButton ibBack, @NonNull RecyclerView rcOffering,
      @NonNull RelativeLayout rlActionBar, @NonNull RecyclerView rvCategoriesList,
      @NonNull TextView tvHeading, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.drawerLayout = drawerLayout;
    this.ibBack = ibBack;
    this.rcOffering = rcOffering;
    this.rlActionBar = rlActionBar;
    this.rvCategoriesList = rvCategoriesList;
    this.tvHeading = tvHeading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller places the root itself, for
    // example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_multiple_workflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleWorkflowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // The id is drawer_layout while the field is drawerLayout, so a missing drawer is reported
      // under the id's resource name.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rcOffering;
      RecyclerView rcOffering = ViewBindings.findChildViewById(rootView, id);
      if (rcOffering == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rvCategoriesList;
      RecyclerView rvCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesList == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new ActivityMultipleWorkflowBinding((RelativeLayout) rootView, dotsIndicator,
          drawerLayout, ibBack, rcOffering, rlActionBar, rvCategoriesList, tvHeading, viewPager);
    }
    // Reached only through a break, so id holds the first child that was not found in lookup
    // order, and children after it are never looked up. For instance, if rcOffering is absent,
    // dotsIndicator, drawerLayout and ibBack were found and the message names rcOffering.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
