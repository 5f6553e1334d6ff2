/*
 * Gives typed access to a LinearLayout holding two text views, one for a label and one for a
 * value. Both inflate overloads inflate the layout and pass its root to bind. Bind reuses the root
 * as llDeliveryType, finds the two text views by id, and throws a NullPointerException naming the
 * first id it cannot resolve.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutDeliveryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeliveryType;

  @NonNull
  public final TextView tvDeliveryTypeLabel;

  @NonNull
  public final TextView tvDeliveryTypeValue;

  private LayoutDeliveryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeliveryType, @NonNull TextView tvDeliveryTypeLabel,
      @NonNull TextView tvDeliveryTypeValue) {
    this.rootView = rootView;
    this.llDeliveryType = llDeliveryType;
    this.tvDeliveryTypeLabel = tvDeliveryTypeLabel;
    this.tvDeliveryTypeValue = tvDeliveryTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; a true attachToParent with a null parent throws
    // at addView below.
    View root = inflater.inflate(R.layout.layout_delivery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is used directly rather than searched for, so llDeliveryType and getRoot() are
      // the same object; a non-LinearLayout root throws ClassCastException here.
      LinearLayout llDeliveryType = (LinearLayout) rootView;

      // The label is checked before the value, so if both are missing the exception names
      // tvDeliveryTypeLabel.
      id = R.id.tvDeliveryTypeLabel;
      TextView tvDeliveryTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTypeValue;
      TextView tvDeliveryTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeValue == null) {
        break missingId;
      }

      return new LayoutDeliveryTypeBinding((LinearLayout) rootView, llDeliveryType,
          tvDeliveryTypeLabel, tvDeliveryTypeValue);
    }
    // The numeric id is turned into its resource name so the message reads as a layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
