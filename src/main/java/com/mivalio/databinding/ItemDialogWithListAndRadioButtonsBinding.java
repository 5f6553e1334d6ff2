/*
 * Binds the item_dialog_with_list_and_radio_buttons layout, giving typed access to its name text
 * and its off-state image. The inflate overloads build the view tree and delegate to bind. bind
 * requires both children, looking up the name first and then the image, before it casts the root
 * to RelativeLayout.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ItemDialogWithListAndRadioButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogListButtonTvName;

  @NonNull
  public final AppCompatImageView ivButtonOff;

  private ItemDialogWithListAndRadioButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogListButtonTvName, @NonNull AppCompatImageView ivButtonOff) {
    this.rootView = rootView;
    this.dialogListButtonTvName = dialogListButtonTvName;
    this.ivButtonOff = ivButtonOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWithListAndRadioButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWithListAndRadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout root. addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_with_list_and_radio_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWithListAndRadioButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are absent the exception names
      // dialog_list_button_tv_name, not ivButtonOff.
      id = R.id.dialog_list_button_tv_name;
      TextView dialogListButtonTvName = ViewBindings.findChildViewById(rootView, id);
      if (dialogListButtonTvName == null) {
        break missingId;
      }

      id = R.id.ivButtonOff;
      AppCompatImageView ivButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonOff == null) {
        break missingId;
      }

      return new ItemDialogWithListAndRadioButtonsBinding((RelativeLayout) rootView,
          dialogListButtonTvName, ivButtonOff);
    }
    // getResourceName yields a "package:type/entry" string, so the message ends with the full
    // resource name of the first absent child rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
