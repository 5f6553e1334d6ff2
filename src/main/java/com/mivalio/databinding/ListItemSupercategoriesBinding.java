/*
 * Gives typed access to a list row whose root is a CardView holding an AppCompatImageView, a
 * LinearLayout and two TextViews, with the root exposed again as llRoot. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds the children in a fixed order and
 * either builds the binding or stops at the first absent one and throws naming it.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ListItemSupercategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCategory;

  /**
   * Same object as rootView; filled from the root cast in bind, not from a lookup.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final LinearLayout rlCategoryImageeView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryName;

  private ListItemSupercategoriesBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCategory, @NonNull CardView llRoot,
      @NonNull LinearLayout rlCategoryImageeView, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llRoot = llRoot;
    this.rlCategoryImageeView = rlCategoryImageeView;
    this.tvCategory = tvCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupercategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupercategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies layout params; addView is called only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_supercategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupercategoriesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, once ivCategory is found and
      // before the remaining children are checked.
      CardView llRoot = (CardView) rootView;

      id = R.id.rlCategoryImageeView;
      LinearLayout rlCategoryImageeView = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryImageeView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ListItemSupercategoriesBinding((CardView) rootView, ivCategory, llRoot,
          rlCategoryImageeView, tvCategory, tvCategoryName);
    }
    // Example: with tvCategory absent, ivCategory and rlCategoryImageeView are found, id stays at
    // R.id.tvCategory and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
