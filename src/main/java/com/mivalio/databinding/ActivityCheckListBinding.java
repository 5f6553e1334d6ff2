/*
 * Binds the activity_check_list layout to typed fields: a CoordinatorLayout root, an add button,
 * an image, a RelativeLayout, a RecyclerView and an included header kept as its own binding.
 * inflate inflates without attaching, attaches by hand if asked, and passes the root to bind. bind
 * finds each view in order and throws, naming the first one that is absent.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddItem;

  /**
   * Holds the binding built from the view with id checkListHeader, not that view itself.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding checkListHeader;

  @NonNull
  public final AppCompatImageView imgNoData;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvCheckList;

  private ActivityCheckListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAddItem,
      @NonNull LayoutHeaderCommonNewBinding checkListHeader,
      @NonNull AppCompatImageView imgNoData, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvCheckList) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.checkListHeader = checkListHeader;
    this.imgNoData = imgNoData;
    this.rlParent = rlParent;
    this.rvCheckList = rvCheckList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated layout; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddItem;
      Button btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.checkListHeader;
      // Looked up as a plain View because only its presence is checked here; it is wrapped in its
      // binding type next, after the null check, so bind never receives null.
      View checkListHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkListHeader == null) {
        break missingId;
      }
      LayoutHeaderCommonNewBinding binding_checkListHeader = LayoutHeaderCommonNewBinding.bind(checkListHeader);

      id = R.id.imgNoData;
      AppCompatImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rvCheckList;
      RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckList == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast requires the root given to bind to be
      // a CoordinatorLayout, or ClassCastException follows.
      return new ActivityCheckListBinding((CoordinatorLayout) rootView, btnAddItem,
          binding_checkListHeader, imgNoData, rlParent, rvCheckList);
    }
    // The message carries the resource name of the first missing view; with btnAddItem found and
    // checkListHeader absent, for example, it names checkListHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
