/*
 * Holds typed references to the views of the labelled barcode verification row: two edit texts,
 * two image views and three label texts. inflate builds the view tree from the layout resource and
 * passes it to bind, and bind can also be called on a tree that already exists. bind looks each
 * child up by ID in a fixed order and stops at the first one it cannot find, so a returned binding
 * has all seven fields filled.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

/**
 * Generated representation class for the barcode_verification_item_with_label.xml layout file.
 * Used to consume the layout via View Binding.
 */
public final class BarcodeVerificationItemWithLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor, and bind creates an instance only after
   * every lookup has succeeded, so none of these fields is null.
   */
  @NonNull
  public final AppCompatEditText etBarcodeFieldName;

  @NonNull
  public final AppCompatEditText etBarcodeFieldValue;

  @NonNull
  public final AppCompatImageView ivDeleteBarcodeField;

  @NonNull
  public final AppCompatImageView ivIsVerified;

  @NonNull
  public final AppCompatTextView tvBarcodeFieldNameLabel;

  @NonNull
  public final AppCompatTextView tvBarcodeFieldValueLabel;

  @NonNull
  public final AppCompatTextView tvIsVerifiedLabel;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private BarcodeVerificationItemWithLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etBarcodeFieldName, @NonNull AppCompatEditText etBarcodeFieldValue,
      @NonNull AppCompatImageView ivDeleteBarcodeField, @NonNull AppCompatImageView ivIsVerified,
      @NonNull AppCompatTextView tvBarcodeFieldNameLabel,
      @NonNull AppCompatTextView tvBarcodeFieldValueLabel,
      @NonNull AppCompatTextView tvIsVerifiedLabel) {
    this.rootView = rootView;
    this.etBarcodeFieldName = etBarcodeFieldName;
    this.etBarcodeFieldValue = etBarcodeFieldValue;
    this.ivDeleteBarcodeField = ivDeleteBarcodeField;
    this.ivIsVerified = ivIsVerified;
    this.tvBarcodeFieldNameLabel = tvBarcodeFieldNameLabel;
    this.tvBarcodeFieldValueLabel = tvBarcodeFieldValueLabel;
    this.tvIsVerifiedLabel = tvIsVerifiedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeVerificationItemWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeVerificationItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the explicit addView below, so both cases then go through the same bind call.
    View root = inflater.inflate(R.layout.barcode_verification_item_with_label, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeVerificationItemWithLabelBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, and id still holds the
    // ID that was just searched for.
    missingId: {
      // id is set before each lookup, so the error names the first missing view in this order. If
      // several views are absent, reordering these steps changes which one is reported.
      id = R.id.etBarcodeFieldName;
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

      id = R.id.tvBarcodeFieldNameLabel;
      AppCompatTextView tvBarcodeFieldNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeFieldNameLabel == null) {
        break missingId;
      }

      id = R.id.tvBarcodeFieldValueLabel;
      AppCompatTextView tvBarcodeFieldValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeFieldValueLabel == null) {
        break missingId;
      }

      id = R.id.tvIsVerifiedLabel;
      AppCompatTextView tvIsVerifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIsVerifiedLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is another view type throws
      // ClassCastException here, after all the lookups have passed.
      return new BarcodeVerificationItemWithLabelBinding((ConstraintLayout) rootView,
          etBarcodeFieldName, etBarcodeFieldValue, ivDeleteBarcodeField, ivIsVerified,
          tvBarcodeFieldNameLabel, tvBarcodeFieldValueLabel, tvIsVerifiedLabel);
    }
    // Converts the numeric ID to its resource name in package:type/entry form. For example, a row
    // without etBarcodeFieldValue gives a message ending in id/etBarcodeFieldValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
