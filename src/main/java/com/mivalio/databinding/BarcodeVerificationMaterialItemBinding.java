/*
 * Holds typed references to the views of the Material-styled barcode verification row: two
 * TextInputEditText fields, their two TextInputLayout containers and two image views. inflate
 * creates the tree from the layout resource and always passes it to bind. bind checks six IDs in a
 * fixed order and throws on the first one that is absent. A returned binding therefore exposes
 * only non-null views, rooted at the ConstraintLayout returned by getRoot.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivalio.R;

/**
 * Generated representation class for the barcode_verification_material_item.xml layout file.
 * Used to consume the layout via View Binding.
 */
public final class BarcodeVerificationMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBarcodeFieldName;

  @NonNull
  public final TextInputEditText etBarcodeFieldValue;

  @NonNull
  public final AppCompatImageView ivDeleteBarcodeField;

  @NonNull
  public final AppCompatImageView ivIsVerified;

  /**
   * These are looked up by their own IDs, separately from the TextInputEditText fields, so bind
   * fails unless the layout gives both the containers and the edit texts IDs.
   */
  @NonNull
  public final TextInputLayout layoutBarcodeFieldName;

  @NonNull
  public final TextInputLayout layoutBarcodeFieldValue;

  /**
   * Private constructor that only stores its arguments. bind is the sole caller, and it runs only
   * after every view has been found.
   */
  private BarcodeVerificationMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBarcodeFieldName, @NonNull TextInputEditText etBarcodeFieldValue,
      @NonNull AppCompatImageView ivDeleteBarcodeField, @NonNull AppCompatImageView ivIsVerified,
      @NonNull TextInputLayout layoutBarcodeFieldName,
      @NonNull TextInputLayout layoutBarcodeFieldValue) {
    this.rootView = rootView;
    this.etBarcodeFieldName = etBarcodeFieldName;
    this.etBarcodeFieldValue = etBarcodeFieldValue;
    this.ivDeleteBarcodeField = ivDeleteBarcodeField;
    this.ivIsVerified = ivIsVerified;
    this.layoutBarcodeFieldName = layoutBarcodeFieldName;
    this.layoutBarcodeFieldValue = layoutBarcodeFieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeVerificationMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeVerificationMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater only uses parent to create layout params.
    // Adding the view to the parent happens in the next step.
    View root = inflater.inflate(R.layout.barcode_verification_material_item, parent, false);
    // This branch needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeVerificationMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return statement to the error code that follows the block.
    missingId: {
      // id is updated before each search, so when the block exits, id is the ID whose view was
      // missing.
      id = R.id.etBarcodeFieldName;
      TextInputEditText etBarcodeFieldName = ViewBindings.findChildViewById(rootView, id);
      if (etBarcodeFieldName == null) {
        break missingId;
      }

      id = R.id.etBarcodeFieldValue;
      TextInputEditText etBarcodeFieldValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutBarcodeFieldName;
      TextInputLayout layoutBarcodeFieldName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeFieldName == null) {
        break missingId;
      }

      id = R.id.layoutBarcodeFieldValue;
      TextInputLayout layoutBarcodeFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeFieldValue == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, the cast throws ClassCastException here, even
      // though every child was found.
      return new BarcodeVerificationMaterialItemBinding((ConstraintLayout) rootView,
          etBarcodeFieldName, etBarcodeFieldValue, ivDeleteBarcodeField, ivIsVerified,
          layoutBarcodeFieldName, layoutBarcodeFieldValue);
    }
    // The exception message carries the resource name, not the raw integer, so a missing
    // layoutBarcodeFieldName is reported under its id/layoutBarcodeFieldName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
