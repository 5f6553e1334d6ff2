/*
 * Binds the signup checklist template: a LinearLayout root plus an ImageView, two RelativeLayouts,
 * a RecyclerView and a TextView found by id. inflate builds the tree from
 * R.layout.layout_signup_template_checklist and passes it to bind. bind checks the five ids in
 * field order and returns a binding only if all are present, otherwise throwing with the first
 * missing id.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutSignupTemplateChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecklist;

  @NonNull
  public final RelativeLayout rlCheckList;

  @NonNull
  public final RelativeLayout rlImageIcon;

  /**
   * The binding only holds this RecyclerView; nothing here sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final TextView tvCustomFieldLabel;

  /**
   * Called only from bind after all five lookups have returned views.
   */
  private LayoutSignupTemplateChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecklist, @NonNull RelativeLayout rlCheckList,
      @NonNull RelativeLayout rlImageIcon, @NonNull RecyclerView rvCheckList,
      @NonNull TextView tvCustomFieldLabel) {
    this.rootView = rootView;
    this.ivChecklist = ivChecklist;
    this.rlCheckList = rlCheckList;
    this.rlImageIcon = rlImageIcon;
    this.rvCheckList = rvCheckList;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupTemplateChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupTemplateChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because the inflater does not attach. With attachToParent
    // true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_signup_template_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupTemplateChecklistBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, with id still set to the id that failed.
    missingId: {
      id = R.id.ivChecklist;
      ImageView ivChecklist = ViewBindings.findChildViewById(rootView, id);
      if (ivChecklist == null) {
        break missingId;
      }

      id = R.id.rlCheckList;
      RelativeLayout rlCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckList == null) {
        break missingId;
      }

      id = R.id.rlImageIcon;
      RelativeLayout rlImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlImageIcon == null) {
        break missingId;
      }

      id = R.id.rvCheckList;
      // For example, if ivChecklist, rlCheckList and rlImageIcon are found but this lookup returns
      // null, id is R.id.rvCheckList and tvCustomFieldLabel is never looked up.
      RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckList == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root of the wrong type surfaces as
      // ClassCastException here rather than as a missing-id error.
      return new LayoutSignupTemplateChecklistBinding((LinearLayout) rootView, ivChecklist,
          rlCheckList, rlImageIcon, rvCheckList, tvCustomFieldLabel);
    }
    // The message gives the resource name of the failed id, which is more readable than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
