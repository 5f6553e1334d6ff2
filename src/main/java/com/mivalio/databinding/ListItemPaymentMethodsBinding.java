/*
 * Gives typed access to a list row whose root is a RelativeLayout holding two
 * AppCompatImageButtons and a TextView, with the root also exposed as rlAddCard. The inflate
 * overloads inflate the layout and pass its root to bind, which checks the children in order and
 * either builds the binding or throws naming the first absent one.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ListItemPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ivCardType;

  @NonNull
  public final AppCompatImageButton ivSelectedCard;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout rlAddCard;

  @NonNull
  public final TextView tvName;

  private ListItemPaymentMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton ivCardType, @NonNull AppCompatImageButton ivSelectedCard,
      @NonNull RelativeLayout rlAddCard, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.ivSelectedCard = ivSelectedCard;
    this.rlAddCard = rlAddCard;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivCardType;
      AppCompatImageButton ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivSelectedCard;
      AppCompatImageButton ivSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCard == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot leave id pointing at a missing view; a root of
      // another type throws ClassCastException here, once both image buttons are found.
      RelativeLayout rlAddCard = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemPaymentMethodsBinding((RelativeLayout) rootView, ivCardType, ivSelectedCard,
          rlAddCard, tvName);
    }
    // If tvName is the absent child, id still holds R.id.tvName, so its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
