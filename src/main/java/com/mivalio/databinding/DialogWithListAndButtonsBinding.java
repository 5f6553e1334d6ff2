/*
 * Wraps a dialog layout whose root is a FrameLayout and holds typed references to its Cancel and
 * OK buttons, button row, list, header text and an inner LinearLayout. Both inflate methods build
 * the view tree and pass it to bind, which is also the entry point for a view that is already
 * inflated. bind looks up every view by id and then calls the private constructor. If any view is
 * missing, binding stops with a NullPointerException that names the first absent id, so a holder
 * exists only when all views were found.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class DialogWithListAndButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogButtonsBtnCancel;

  @NonNull
  public final Button dialogButtonsBtnOk;

  @NonNull
  public final LinearLayout dialogButtonsLlButtons;

  @NonNull
  public final RecyclerView dialogButtonsRvList;

  @NonNull
  public final TextView dialogButtonsTvHeader;

  @NonNull
  public final LinearLayout rl1;

  /**
   * This is the same object that getRoot returns, because bind takes it from the root view itself
   * instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout rv;

  private DialogWithListAndButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogButtonsBtnCancel, @NonNull Button dialogButtonsBtnOk,
      @NonNull LinearLayout dialogButtonsLlButtons, @NonNull RecyclerView dialogButtonsRvList,
      @NonNull TextView dialogButtonsTvHeader, @NonNull LinearLayout rl1,
      @NonNull FrameLayout rv) {
    this.rootView = rootView;
    this.dialogButtonsBtnCancel = dialogButtonsBtnCancel;
    this.dialogButtonsBtnOk = dialogButtonsBtnOk;
    this.dialogButtonsLlButtons = dialogButtonsLlButtons;
    this.dialogButtonsRvList = dialogButtonsRvList;
    this.dialogButtonsTvHeader = dialogButtonsTvHeader;
    this.rl1 = rl1;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithListAndButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithListAndButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_with_list_and_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithListAndButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching the root's descendants. When a lookup returns null
    // and breaks out of this block, id still holds that view's id for the error below. For
    // example, if only the OK button is absent, id is R.id.dialog_buttons_btn_ok when the throw
    // runs.
    missingId: {
      id = R.id.dialog_buttons_btn_cancel;
      Button dialogButtonsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_buttons_btn_ok;
      Button dialogButtonsBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_buttons_ll_buttons;
      LinearLayout dialogButtonsLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsLlButtons == null) {
        break missingId;
      }

      id = R.id.dialog_buttons_rv_list;
      RecyclerView dialogButtonsRvList = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsRvList == null) {
        break missingId;
      }

      id = R.id.dialog_buttons_tv_header;
      TextView dialogButtonsTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsTvHeader == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The root itself fills this field, so the root must be a FrameLayout or the cast throws
      // ClassCastException.
      FrameLayout rv = (FrameLayout) rootView;

      return new DialogWithListAndButtonsBinding((FrameLayout) rootView, dialogButtonsBtnCancel,
          dialogButtonsBtnOk, dialogButtonsLlButtons, dialogButtonsRvList, dialogButtonsTvHeader,
          rl1, rv);
    }
    // Turns the numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
