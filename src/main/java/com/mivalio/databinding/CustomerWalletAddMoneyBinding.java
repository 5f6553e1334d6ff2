/*
 * Holds typed references to a screen layout with a RelativeLayout root: a MaterialEditText, three
 * text views and an included header with its own binding. inflate creates the tree and passes it
 * to bind. bind finds the four direct views and the header root by ID, then builds the header's
 * binding from that root. Any missing ID stops the process with an exception that names the first
 * one in lookup order.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

/**
 * Generated representation class for the customer_wallet_add_money.xml layout file.
 * Used to consume the layout via View Binding.
 */
public final class CustomerWalletAddMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText metWalletAddMoneyAmount;

  @NonNull
  public final TextView tvAddMoneyBalance;

  @NonNull
  public final TextView tvAddMoneyTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The binding for the included header, not a plain view. bind creates it by passing the header's
   * root view to LayoutHeaderCommonNewBinding.bind.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding vAddMoneyHeader;

  /**
   * Private, so instances come only from bind, which has found each view and built the header
   * binding.
   */
  private CustomerWalletAddMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText metWalletAddMoneyAmount, @NonNull TextView tvAddMoneyBalance,
      @NonNull TextView tvAddMoneyTitle, @NonNull TextView tvConfirm,
      @NonNull LayoutHeaderCommonNewBinding vAddMoneyHeader) {
    this.rootView = rootView;
    this.metWalletAddMoneyAmount = metWalletAddMoneyAmount;
    this.tvAddMoneyBalance = tvAddMoneyBalance;
    this.tvAddMoneyTitle = tvAddMoneyTitle;
    this.tvConfirm = tvConfirm;
    this.vAddMoneyHeader = vAddMoneyHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerWalletAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerWalletAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating. Attaching is done separately below.
    View root = inflater.inflate(R.layout.customer_wallet_add_money, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerWalletAddMoneyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the exception code after it, with id
    // holding the missing ID.
    missingId: {
      id = R.id.metWalletAddMoneyAmount;
      MaterialEditText metWalletAddMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (metWalletAddMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tvAddMoneyBalance;
      TextView tvAddMoneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoneyBalance == null) {
        break missingId;
      }

      id = R.id.tvAddMoneyTitle;
      TextView tvAddMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The header is checked last, so its ID is reported only when all four direct views were
      // found.
      id = R.id.vAddMoneyHeader;
      // Found as a plain View because it is only the header's root. Its own children are resolved
      // by the nested bind call below.
      View vAddMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (vAddMoneyHeader == null) {
        break missingId;
      }
      // This call runs outside the labelled block's missing-ID path. Any exception it throws
      // leaves this method directly and does not go through the message built below.
      LayoutHeaderCommonNewBinding binding_vAddMoneyHeader = LayoutHeaderCommonNewBinding.bind(vAddMoneyHeader);

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new CustomerWalletAddMoneyBinding((RelativeLayout) rootView, metWalletAddMoneyAmount,
          tvAddMoneyBalance, tvAddMoneyTitle, tvConfirm, binding_vAddMoneyHeader);
    }
    // Looks up the resource name of the failing ID. A missing vAddMoneyHeader, for example, gives
    // a message ending in id/vAddMoneyHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
