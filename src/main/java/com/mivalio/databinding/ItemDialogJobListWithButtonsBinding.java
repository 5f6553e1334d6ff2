/*
 * Binds the item_dialog_job_list_with_buttons layout, exposing its card, selection icon, two text
 * views and separator as typed final fields. inflate creates the tree under an optional parent and
 * passes it to bind. bind looks up five child ids in a fixed order and builds the binding only
 * when all of them are found, casting the root to RelativeLayout. The first missing id ends the
 * lookup and is named in the thrown exception.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ItemDialogJobListWithButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView dialogListButtonIvSelected;

  @NonNull
  public final TextView dialogListButtonTvName;

  @NonNull
  public final TextView dialogListButtonTvNumber;

  @NonNull
  public final View vSeparator;

  private ItemDialogJobListWithButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView dialogListButtonIvSelected,
      @NonNull TextView dialogListButtonTvName, @NonNull TextView dialogListButtonTvNumber,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogListButtonIvSelected = dialogListButtonIvSelected;
    this.dialogListButtonTvName = dialogListButtonTvName;
    this.dialogListButtonTvNumber = dialogListButtonTvNumber;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogJobListWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogJobListWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned view as the inflated
    // root. With attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_dialog_job_list_with_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogJobListWithButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. For example,
    // if the card and the icon are found but dialog_list_button_tv_name is not, id still holds
    // that name's id when control reaches the throw.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dialog_list_button_iv_selected;
      AppCompatImageView dialogListButtonIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogListButtonIvSelected == null) {
        break missingId;
      }

      id = R.id.dialog_list_button_tv_name;
      TextView dialogListButtonTvName = ViewBindings.findChildViewById(rootView, id);
      if (dialogListButtonTvName == null) {
        break missingId;
      }

      id = R.id.dialog_list_button_tv_number;
      TextView dialogListButtonTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogListButtonTvNumber == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemDialogJobListWithButtonsBinding((RelativeLayout) rootView, cardView,
          dialogListButtonIvSelected, dialogListButtonTvName, dialogListButtonTvNumber, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
