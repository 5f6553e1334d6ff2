/*
 * Binds the views of the reason dialog layout, a header, a list, a text field, a scroll view and
 * two buttons, to typed final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind, and both paths end in bind. bind looks
 * up each child by id in a fixed order and builds the object only when all six are present, so a
 * returned binding has no null fields. The root is kept private and exposed through getRoot.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaxRecycleView;

public final class ReasonDialogWithListAndRadioButtonsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to RelativeLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogRadioButtonsBtnCancel;

  @NonNull
  public final Button dialogRadioButtonsBtnOk;

  @NonNull
  public final MaxRecycleView dialogRadioButtonsRvList;

  @NonNull
  public final TextView dialogRadioButtonsTvHeader;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ReasonDialogWithListAndRadioButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogRadioButtonsBtnCancel, @NonNull Button dialogRadioButtonsBtnOk,
      @NonNull MaxRecycleView dialogRadioButtonsRvList,
      @NonNull TextView dialogRadioButtonsTvHeader, @NonNull EditText etOther,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dialogRadioButtonsBtnCancel = dialogRadioButtonsBtnCancel;
    this.dialogRadioButtonsBtnOk = dialogRadioButtonsBtnOk;
    this.dialogRadioButtonsRvList = dialogRadioButtonsRvList;
    this.dialogRadioButtonsTvHeader = dialogRadioButtonsTvHeader;
    this.etOther = etOther;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonDialogWithListAndRadioButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonDialogWithListAndRadioButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it, and attaching is done separately below; when attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.reason_dialog_with_list_and_radio_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonDialogWithListAndRadioButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // that found no view; later lookups are skipped and the constructor is never reached.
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

      id = R.id.dialog_radio_buttons_rv_list;
      MaxRecycleView dialogRadioButtonsRvList = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButtonsRvList == null) {
        break missingId;
      }

      id = R.id.dialog_radio_buttons_tv_header;
      TextView dialogRadioButtonsTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButtonsTvHeader == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ReasonDialogWithListAndRadioButtonsBinding((RelativeLayout) rootView,
          dialogRadioButtonsBtnCancel, dialogRadioButtonsBtnOk, dialogRadioButtonsRvList,
          dialogRadioButtonsTvHeader, etOther, scrollView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing cancel
    // button, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
