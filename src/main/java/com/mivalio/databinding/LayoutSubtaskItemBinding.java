/*
 * Binds the layout_subtask_item tree, a CardView holding an ImageView and a LinearLayout, to typed
 * fields; both inflate overloads pass the new root to bind, which requires both children and
 * throws naming the first one not found.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutSubtaskItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeleteTableItem;

  @NonNull
  public final LinearLayout llTablesItems;

  private LayoutSubtaskItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDeleteTableItem, @NonNull LinearLayout llTablesItems) {
    this.rootView = rootView;
    this.ivDeleteTableItem = ivDeleteTableItem;
    this.llTablesItems = llTablesItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the CardView itself comes back, then attaches by hand on request;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_subtask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtaskItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // If both children were absent, the break after the first search leaves id at
    // R.id.ivDeleteTableItem, so that name is the one reported.
    missingId: {
      id = R.id.ivDeleteTableItem;
      ImageView ivDeleteTableItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTableItem == null) {
        break missingId;
      }

      id = R.id.llTablesItems;
      LinearLayout llTablesItems = ViewBindings.findChildViewById(rootView, id);
      if (llTablesItems == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type throws
      // ClassCastException, not the missing-view error.
      return new LayoutSubtaskItemBinding((CardView) rootView, ivDeleteTableItem, llTablesItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
