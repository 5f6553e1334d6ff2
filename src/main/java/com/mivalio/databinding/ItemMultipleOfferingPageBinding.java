/*
 * Binds item_multiple_offering_page, exposing the snapshot image, the category name text and the
 * root layout. The root is exposed a second time as rlCategoryImageView. inflate creates the tree
 * and delegates to bind. bind finds the image and the name text, uses the root itself as the
 * category container, and throws a NullPointerException naming the first child it cannot find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.RoundishImageView;

public final class ItemMultipleOfferingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundishImageView imgSnapshot;

  @NonNull
  public final LinearLayout rlCategoryImageView;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private ItemMultipleOfferingPageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundishImageView imgSnapshot, @NonNull LinearLayout rlCategoryImageView,
      @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.imgSnapshot = imgSnapshot;
    this.rlCategoryImageView = rlCategoryImageView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleOfferingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleOfferingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_offering_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleOfferingPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.imgSnapshot;
      // findChildViewById is generic, so the cast to RoundishImageView happens at this assignment.
      // It throws ClassCastException if the view with this id is of another type.
      RoundishImageView imgSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imgSnapshot == null) {
        break missingId;
      }

      // This field needs no lookup because the root is the category container. rootView must
      // therefore be a LinearLayout, or this cast throws before the name lookup runs.
      LinearLayout rlCategoryImageView = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlCategoryImageView, so both fields
      // refer to the same view object.
      return new ItemMultipleOfferingPageBinding((LinearLayout) rootView, imgSnapshot,
          rlCategoryImageView, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
