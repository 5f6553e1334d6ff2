/*
 * Binds the task conditional field layout, whose LinearLayout root holds a ScrollView, a nested
 * LinearLayout, a RelativeLayout, a Spinner, three TextViews, an ImageView and a View. Both
 * inflate overloads produce the root view and pass it to bind, the single place where the binding
 * is built. bind resolves nine children by id in declaration order. The first absent one ends the
 * search and raises a NullPointerException carrying its resource name, so no partly filled binding
 * escapes.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutCustomFieldTaskConditionalFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView conditionalScrollView;

  @NonNull
  public final LinearLayout llConditionalFields;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final Spinner spnCustomFieldValues;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final ImageView vCustomFieldIcon;

  @NonNull
  public final View vwBottom;

  private LayoutCustomFieldTaskConditionalFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView conditionalScrollView, @NonNull LinearLayout llConditionalFields,
      @NonNull RelativeLayout rlParent, @NonNull Spinner spnCustomFieldValues,
      @NonNull TextView tvCheckbox, @NonNull TextView tvLabel, @NonNull TextView tvPlaceHolder,
      @NonNull ImageView vCustomFieldIcon, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.conditionalScrollView = conditionalScrollView;
    this.llConditionalFields = llConditionalFields;
    this.rlParent = rlParent;
    this.spnCustomFieldValues = spnCustomFieldValues;
    this.tvCheckbox = tvCheckbox;
    this.tvLabel = tvLabel;
    this.tvPlaceHolder = tvPlaceHolder;
    this.vCustomFieldIcon = vCustomFieldIcon;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldTaskConditionalFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is built standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldTaskConditionalFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root, which bind needs; the
    // manual addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_field_task_conditional_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldTaskConditionalFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path; control never
    // falls off the end because the block ends in a return.
    missingId: {
      id = R.id.conditionalScrollView;
      ScrollView conditionalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (conditionalScrollView == null) {
        break missingId;
      }

      id = R.id.llConditionalFields;
      LinearLayout llConditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (llConditionalFields == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.spnCustomFieldValues;
      // The generic result of findChildViewById is cast to Spinner on assignment, so a view with
      // this id that is not a Spinner throws ClassCastException here rather than being reported as
      // missing.
      Spinner spnCustomFieldValues = ViewBindings.findChildViewById(rootView, id);
      if (spnCustomFieldValues == null) {
        break missingId;
      }

      id = R.id.tvCheckbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.vCustomFieldIcon;
      ImageView vCustomFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCustomFieldIcon == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new LayoutCustomFieldTaskConditionalFieldBinding((LinearLayout) rootView,
          conditionalScrollView, llConditionalFields, rlParent, spnCustomFieldValues, tvCheckbox,
          tvLabel, tvPlaceHolder, vCustomFieldIcon, vwBottom);
    }
    // Example: with tvCheckbox absent, id was last set to R.id.tvCheckbox, so its name, of the
    // form package:id/tvCheckbox, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
