/*
 * Gives typed access to the views of layout_task_detail_custom_field_template: a LinearLayout, a
 * RelativeLayout, a Spinner, three TextViews, an ImageView and a plain View, all under a
 * LinearLayout root. The inflate overloads build the tree detached, optionally add it to a parent,
 * and pass it to bind. bind looks up every child by ID, then either constructs the binding or
 * throws naming the first ID not found. All eight public fields come from ID lookups; none of them
 * is the root itself.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutTaskDetailCustomFieldTemplateBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, since no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The view at this ID must be an ImageView or a subclass; the generic lookup's result is cast on
   * assignment in bind, so any other class throws ClassCastException.
   */
  @NonNull
  public final ImageView vCustomFieldIcon;

  /**
   * Typed only as View, so any widget class at this ID satisfies bind.
   */
  @NonNull
  public final View vwBottom;

  private LayoutTaskDetailCustomFieldTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConditionalFields, @NonNull RelativeLayout rlParent,
      @NonNull Spinner spnCustomFieldValues, @NonNull TextView tvCheckbox,
      @NonNull TextView tvLabel, @NonNull TextView tvPlaceHolder, @NonNull ImageView vCustomFieldIcon,
      @NonNull View vwBottom) {
    this.rootView = rootView;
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
  public static LayoutTaskDetailCustomFieldTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskDetailCustomFieldTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching is
    // done below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_task_detail_custom_field_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskDetailCustomFieldTemplateBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // id is set before each search so that a break always leaves it holding the ID that failed.
    missingId: {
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

      // The root is cast only here, after all eight lookups, so a root that is not a LinearLayout
      // throws ClassCastException even though every child was found.
      return new LayoutTaskDetailCustomFieldTemplateBinding((LinearLayout) rootView,
          llConditionalFields, rlParent, spnCustomFieldValues, tvCheckbox, tvLabel, tvPlaceHolder,
          vCustomFieldIcon, vwBottom);
    }
    // Checks run in field order; with both tvLabel and vwBottom missing, id stops at R.id.tvLabel,
    // so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
