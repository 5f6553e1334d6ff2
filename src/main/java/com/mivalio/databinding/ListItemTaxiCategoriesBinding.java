/*
 * Gives typed access to a list row whose root is a LinearLayout holding an ImageView, a
 * RelativeLayout and three TextViews. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up all five children in a fixed order; it builds the binding only if every
 * one is present and otherwise throws naming the first absent child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ListItemTaxiCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RelativeLayout rlCategoryImageeView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryETA;

  @NonNull
  public final TextView tvCategoryName;

  private ListItemTaxiCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull RelativeLayout rlCategoryImageeView,
      @NonNull TextView tvCategory, @NonNull TextView tvCategoryETA,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.rlCategoryImageeView = rlCategoryImageeView;
    this.tvCategory = tvCategory;
    this.tvCategoryETA = tvCategoryETA;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaxiCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params set on the root are not applied and the row is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaxiCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView only when attachToParent is true leaves
    // the choice with the caller; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_taxi_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaxiCategoriesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.rlCategoryImageeView;
      RelativeLayout rlCategoryImageeView = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryImageeView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // If tvCategoryETA and tvCategoryName are both absent, the error names tvCategoryETA,
      // because the break happens at the first failed lookup.
      id = R.id.tvCategoryETA;
      TextView tvCategoryETA = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryETA == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reaching here means all five children were found; a root that is not a LinearLayout then
      // throws ClassCastException at this cast.
      return new ListItemTaxiCategoriesBinding((LinearLayout) rootView, ivCategory,
          rlCategoryImageeView, tvCategory, tvCategoryETA, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
