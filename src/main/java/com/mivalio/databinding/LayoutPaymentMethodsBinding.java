/*
 * Binds the payment methods layout to typed fields: a label, an add-option control, a card list
 * and a text for the case of no cards, inside a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind resolves each view by ID or throws with the name of the first one it
 * cannot find. The fields then give callers direct access to these views.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its prefix. The view carrying this ID must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAddPaymentOptions;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final RelativeLayout rlBillHeader;

  @NonNull
  public final RecyclerView rvPaymentCardList;

  @NonNull
  public final TextView tvNoPaymentCardFound;

  @NonNull
  public final TextView tvPaymentMethodsLabel;

  private LayoutPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivAddPaymentOptions, @NonNull LinearLayout llCards,
      @NonNull RelativeLayout rlBillHeader, @NonNull RecyclerView rvPaymentCardList,
      @NonNull TextView tvNoPaymentCardFound, @NonNull TextView tvPaymentMethodsLabel) {
    this.rootView = rootView;
    this.ivAddPaymentOptions = ivAddPaymentOptions;
    this.llCards = llCards;
    this.rlBillHeader = rlBillHeader;
    this.rvPaymentCardList = rvPaymentCardList;
    this.tvNoPaymentCardFound = tvNoPaymentCardFound;
    this.tvPaymentMethodsLabel = tvPaymentMethodsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The attach is a separate addView that runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups stop at the first null, and id, set just before each lookup, identifies it.
    missingId: {
      id = R.id.ivAddPaymentOptions;
      TextView ivAddPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPaymentOptions == null) {
        break missingId;
      }

      // The root becomes llCards without a lookup, so id stays at ivAddPaymentOptions's value. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout llCards = (LinearLayout) rootView;

      id = R.id.rlBillHeader;
      RelativeLayout rlBillHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlBillHeader == null) {
        break missingId;
      }

      id = R.id.rvPaymentCardList;
      RecyclerView rvPaymentCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentCardList == null) {
        break missingId;
      }

      id = R.id.tvNoPaymentCardFound;
      TextView tvNoPaymentCardFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaymentCardFound == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodsLabel;
      TextView tvPaymentMethodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodsLabel == null) {
        break missingId;
      }

      return new LayoutPaymentMethodsBinding((LinearLayout) rootView, ivAddPaymentOptions, llCards,
          rlBillHeader, rvPaymentCardList, tvNoPaymentCardFound, tvPaymentMethodsLabel);
    }
    // For example, a layout lacking tvNoPaymentCardFound gets past the first three lookups. It
    // breaks with id equal to R.id.tvNoPaymentCardFound, whose resource name ends up in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
