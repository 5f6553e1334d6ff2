/*
 * Holds typed references to the views of the activity_payment_method layout under a RelativeLayout
 * root: a continue button, an action bar with a back button and heading, a header option text, and
 * an included promos layout wrapped in a LayoutPromosBinding. Both inflate methods end in bind.
 * bind checks all six children by id before the private constructor runs, so no field of a
 * returned binding is null.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWalletContinue;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvHeaderOption;

  @NonNull
  public final TextView tvHeading;

  /**
   * Holds the nested binding built from the included vPromos view, so promo children are reached
   * through it instead of through this class.
   */
  @NonNull
  public final LayoutPromosBinding vPromos;

  private ActivityPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWalletContinue, @NonNull AppCompatImageButton ibBack,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvHeaderOption,
      @NonNull TextView tvHeading, @NonNull LayoutPromosBinding vPromos) {
    this.rootView = rootView;
    this.btnWalletContinue = btnWalletContinue;
    this.ibBack = ibBack;
    this.rlActionBar = rlActionBar;
    this.tvHeaderOption = tvHeaderOption;
    this.tvHeading = tvHeading;
    this.vPromos = vPromos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root, not parent.
    // Attaching, if requested, happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnWalletContinue;
      Button btnWalletContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletContinue == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvHeaderOption;
      TextView tvHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOption == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.vPromos;
      View vPromos = ViewBindings.findChildViewById(rootView, id);
      if (vPromos == null) {
        break missingId;
      }
      // vPromos is bound only after it is found, and only after the five lookups before it have
      // succeeded.
      LayoutPromosBinding binding_vPromos = LayoutPromosBinding.bind(vPromos);

      // The cast needs a RelativeLayout root. Any other type throws ClassCastException rather than
      // the missing-view error.
      return new ActivityPaymentMethodBinding((RelativeLayout) rootView, btnWalletContinue, ibBack,
          rlActionBar, tvHeaderOption, tvHeading, binding_vPromos);
    }
    // Only reached through a break, with id holding the first missing child. If rlActionBar were
    // absent, for instance, the message would name it, and tvHeaderOption, tvHeading and vPromos
    // would not be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
