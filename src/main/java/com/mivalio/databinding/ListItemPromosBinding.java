/*
 * Gives typed access to a list row whose root is a RelativeLayout holding an AppCompatImageView
 * and a TextView; llPromoCodeView is the root itself. inflate passes the inflated root to bind,
 * which finds the two children in order and builds the binding, or throws if one is absent.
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

public final class ListItemPromosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelectedPromo;

  /**
   * Holds the same object as rootView; bind never looks it up, so it cannot be the missing view.
   */
  @NonNull
  public final RelativeLayout llPromoCodeView;

  @NonNull
  public final TextView tvPromoCode;

  private ListItemPromosBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgSelectedPromo, @NonNull RelativeLayout llPromoCodeView,
      @NonNull TextView tvPromoCode) {
    this.rootView = rootView;
    this.imgSelectedPromo = imgSelectedPromo;
    this.llPromoCodeView = llPromoCodeView;
    this.tvPromoCode = tvPromoCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only contributes layout params; addView runs only for
    // attachToParent true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_promos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromosBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imgSelectedPromo;
      AppCompatImageView imgSelectedPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedPromo == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a RelativeLayout; it comes after
      // imgSelectedPromo was found and before tvPromoCode is checked.
      RelativeLayout llPromoCodeView = (RelativeLayout) rootView;

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      return new ListItemPromosBinding((RelativeLayout) rootView, imgSelectedPromo, llPromoCodeView,
          tvPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
