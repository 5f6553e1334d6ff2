/*
 * Exposes a LinearLayout built from an image, a RelativeLayout, a RecyclerView, a label and a
 * bottom view as final fields. Inflation goes through inflate, which always hands the new root to
 * bind. Bind finds four of the children by id in order, reuses the root for llParent, and throws a
 * NullPointerException naming the first missing id, so a constructed binding never holds a null
 * field.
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

/**
 * Six public view references plus the root, set once in the private constructor and never
 * reassigned.
 */
public final class LayoutCustomfieldChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecklist;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlCheckList;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final TextView tvCustomFieldLabel;

  @NonNull
  public final View vwBottom;

  /**
   * Only bind calls this constructor, and it stores the references without checking them.
   */
  private LayoutCustomfieldChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecklist, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout rlCheckList, @NonNull RecyclerView rvCheckList,
      @NonNull TextView tvCustomFieldLabel, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.ivChecklist = ivChecklist;
    this.llParent = llParent;
    this.rlCheckList = rlCheckList;
    this.rvCheckList = rvCheckList;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomfieldChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the root gets no LayoutParams from its layout_ attributes until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomfieldChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater; the parent here only supplies
    // LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_customfield_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomfieldChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivChecklist;
      ImageView ivChecklist = ViewBindings.findChildViewById(rootView, id);
      if (ivChecklist == null) {
        break missingId;
      }

      // llParent is the root itself, not a child found by id, and the cast throws
      // ClassCastException if the root is some other view type.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rlCheckList;
      RelativeLayout rlCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckList == null) {
        break missingId;
      }

      id = R.id.rvCheckList;
      RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckList == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      // Declared as plain View, so any view type carrying the vwBottom id satisfies this check.
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // rootView and llParent are the same object, so getRoot() and llParent are interchangeable.
      return new LayoutCustomfieldChecklistBinding((LinearLayout) rootView, ivChecklist, llParent,
          rlCheckList, rvCheckList, tvCustomFieldLabel, vwBottom);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
