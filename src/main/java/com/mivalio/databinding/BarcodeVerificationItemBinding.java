/*
 * Binds the barcode_verification_item layout: a ConstraintLayout root holding two
 * AppCompatEditText fields and two AppCompatImageView icons. inflate creates the tree and passes
 * it to bind, which checks the four ids in a fixed order and either returns a binding whose fields
 * are all non-null or throws naming the first id it could not find. Each inflate call yields a
 * separate tree and binding, so every bound item has its own set of references.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class BarcodeVerificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etBarcodeFieldName;

  @NonNull
  public final AppCompatEditText etBarcodeFieldValue;

  @NonNull
  public final AppCompatImageView ivDeleteBarcodeField;

  @NonNull
  public final AppCompatImageView ivIsVerified;

  private BarcodeVerificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etBarcodeFieldName,
      @NonNull AppCompatEditText etBarcodeFieldValue,
      @NonNull AppCompatImageView ivDeleteBarcodeField, @NonNull AppCompatImageView ivIsVerified) {
    this.rootView = rootView;
    this.etBarcodeFieldName = etBarcodeFieldName;
    this.etBarcodeFieldValue = etBarcodeFieldValue;
    this.ivDeleteBarcodeField = ivDeleteBarcodeField;
    this.ivIsVerified = ivIsVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeVerificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the root take that parent's layout parameters
   * without being added to it; with attachToParent true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static BarcodeVerificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barcode_verification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeVerificationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order name field, value field, delete icon, verified icon; if both
    // image views are missing, the error names ivDeleteBarcodeField because it is checked first.
    missingId: {
      id = R.id.etBarcodeFieldName;
      // If a view with this id is not an AppCompatEditText, the generic assignment throws
      // ClassCastException before the null check.
      AppCompatEditText etBarcodeFieldName = ViewBindings.findChildViewById(rootView, id);
      if (etBarcodeFieldName == null) {
        break missingId;
      }

      id = R.id.etBarcodeFieldValue;
      AppCompatEditText etBarcodeFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (etBarcodeFieldValue == null) {
        break missingId;
      }

      id = R.id.ivDeleteBarcodeField;
      AppCompatImageView ivDeleteBarcodeField = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBarcodeField == null) {
        break missingId;
      }

      id = R.id.ivIsVerified;
      AppCompatImageView ivIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVerified == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so bind throws ClassCastException for a tree
      // whose root is any other type.
      return new BarcodeVerificationItemBinding((ConstraintLayout) rootView, etBarcodeFieldName,
          etBarcodeFieldValue, ivDeleteBarcodeField, ivIsVerified);
    }
    // getResourceName resolves the failed id through rootView's resources to produce the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
