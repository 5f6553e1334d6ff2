/*
 * Holds typed references to the views of list_item_cart: two ImageButtons and four TextViews under
 * a LinearLayout root, with no public field aliasing the root. Both inflate overloads inflate the
 * layout detached, attach it to a parent only when asked, and pass the root to bind. bind searches
 * for each child by ID in field order. It then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first ID it could not find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ListItemCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAddButton;

  @NonNull
  public final ImageButton ibMinusButton;

  @NonNull
  public final TextView tvCartName;

  @NonNull
  public final TextView tvInitialPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ListItemCartBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAddButton,
      @NonNull ImageButton ibMinusButton, @NonNull TextView tvCartName,
      @NonNull TextView tvInitialPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ibAddButton = ibAddButton;
    this.ibMinusButton = ibMinusButton;
    this.tvCartName = tvCartName;
    this.tvInitialPrice = tvInitialPrice;
    this.tvQuantity = tvQuantity;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back, not the parent; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // id is set before every search so each break leaves it on the ID that failed.
    missingId: {
      id = R.id.ibAddButton;
      ImageButton ibAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ibAddButton == null) {
        break missingId;
      }

      id = R.id.ibMinusButton;
      ImageButton ibMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusButton == null) {
        break missingId;
      }

      id = R.id.tvCartName;
      TextView tvCartName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartName == null) {
        break missingId;
      }

      id = R.id.tvInitialPrice;
      TextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root throws ClassCastException only after
      // all six children were found.
      return new ListItemCartBinding((LinearLayout) rootView, ibAddButton, ibMinusButton,
          tvCartName, tvInitialPrice, tvQuantity, tvTotalPrice);
    }
    // If, say, tvQuantity is the first absent view, the message ends in its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
