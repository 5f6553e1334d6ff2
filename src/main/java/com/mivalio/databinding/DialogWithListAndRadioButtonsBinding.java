/*
 * Binds the radio-button dialog layout, whose root is a RelativeLayout, to typed references for
 * its header, Cancel and OK buttons, button row, two selectable rows with their images and labels,
 * and an inner LinearLayout. The inflate overloads create the view tree and pass it to bind, the
 * only place where views are found. bind resolves eleven ids in a fixed order and hands them to
 * the private constructor. The first id it cannot find aborts binding with a NullPointerException
 * that carries the id's resource name, so every field of a returned holder is non-null.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class DialogWithListAndRadioButtonsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogRadioButtonsBtnCancel;

  @NonNull
  public final Button dialogRadioButtonsBtnOk;

  @NonNull
  public final LinearLayout dialogRadioButtonsLlButtons;

  @NonNull
  public final TextView dialogRadioButtonsTvHeader;

  @NonNull
  public final AppCompatImageView ivRadioCancelSelected;

  @NonNull
  public final AppCompatImageView ivRadioDisable;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rlCancelSelected;

  @NonNull
  public final RelativeLayout rlDisableOnly;

  @NonNull
  public final TextView tvCarryForward;

  @NonNull
  public final TextView tvDisableOnly;

  private DialogWithListAndRadioButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogRadioButtonsBtnCancel, @NonNull Button dialogRadioButtonsBtnOk,
      @NonNull LinearLayout dialogRadioButtonsLlButtons,
      @NonNull TextView dialogRadioButtonsTvHeader,
      @NonNull AppCompatImageView ivRadioCancelSelected, @NonNull AppCompatImageView ivRadioDisable,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rlCancelSelected,
      @NonNull RelativeLayout rlDisableOnly, @NonNull TextView tvCarryForward,
      @NonNull TextView tvDisableOnly) {
    this.rootView = rootView;
    this.dialogRadioButtonsBtnCancel = dialogRadioButtonsBtnCancel;
    this.dialogRadioButtonsBtnOk = dialogRadioButtonsBtnOk;
    this.dialogRadioButtonsLlButtons = dialogRadioButtonsLlButtons;
    this.dialogRadioButtonsTvHeader = dialogRadioButtonsTvHeader;
    this.ivRadioCancelSelected = ivRadioCancelSelected;
    this.ivRadioDisable = ivRadioDisable;
    this.rl1 = rl1;
    this.rlCancelSelected = rlCancelSelected;
    this.rlDisableOnly = rlDisableOnly;
    this.tvCarryForward = tvCarryForward;
    this.tvDisableOnly = tvDisableOnly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithListAndRadioButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithListAndRadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view. When attachToParent is true the view
    // is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_with_list_and_radio_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithListAndRadioButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it names the missing view. For example, if only ivRadioDisable
    // is absent, the first five lookups succeed and the exception names R.id.ivRadioDisable.
    missingId: {
      id = R.id.dialog_radio_buttons_btn_cancel;
      Button dialogRadioButtonsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButtonsBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_radio_buttons_btn_ok;
      Button dialogRadioButtonsBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButtonsBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_radio_buttons_ll_buttons;
      LinearLayout dialogRadioButtonsLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButtonsLlButtons == null) {
        break missingId;
      }

      id = R.id.dialog_radio_buttons_tv_header;
      TextView dialogRadioButtonsTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButtonsTvHeader == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatImageView, so a view of another type under this id
      // fails with ClassCastException rather than returning null.
      id = R.id.ivRadioCancelSelected;
      AppCompatImageView ivRadioCancelSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioCancelSelected == null) {
        break missingId;
      }

      id = R.id.ivRadioDisable;
      AppCompatImageView ivRadioDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioDisable == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlCancelSelected;
      RelativeLayout rlCancelSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelSelected == null) {
        break missingId;
      }

      id = R.id.rlDisableOnly;
      RelativeLayout rlDisableOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlDisableOnly == null) {
        break missingId;
      }

      id = R.id.tvCarryForward;
      TextView tvCarryForward = ViewBindings.findChildViewById(rootView, id);
      if (tvCarryForward == null) {
        break missingId;
      }

      id = R.id.tvDisableOnly;
      TextView tvDisableOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableOnly == null) {
        break missingId;
      }

      // This cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new DialogWithListAndRadioButtonsBinding((RelativeLayout) rootView,
          dialogRadioButtonsBtnCancel, dialogRadioButtonsBtnOk, dialogRadioButtonsLlButtons,
          dialogRadioButtonsTvHeader, ivRadioCancelSelected, ivRadioDisable, rl1, rlCancelSelected,
          rlDisableOnly, tvCarryForward, tvDisableOnly);
    }
    // Reached only through a break, with id holding the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
