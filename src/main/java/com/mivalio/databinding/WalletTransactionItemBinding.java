/*
 * Binds one wallet transaction row: a LinearLayout root holding an image and seven text views, all
 * found by id in bind. Either inflate method inflates the layout and calls bind, and bind on its
 * own serves a view inflated elsewhere. The binding is built only when all eight children exist,
 * so its fields are never null after construction.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class WalletTransactionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransaction;

  @NonNull
  public final TextView tvAddTransaction;

  @NonNull
  public final TextView tvPaidTransaction;

  @NonNull
  public final TextView tvTransactionOrderId;

  @NonNull
  public final TextView tvWalletClosingBalance;

  @NonNull
  public final TextView tvWalletItemDate;

  @NonNull
  public final TextView tvWalletItemTime;

  @NonNull
  public final TextView tvWalletPaymentChange;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private WalletTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTransaction, @NonNull TextView tvAddTransaction,
      @NonNull TextView tvPaidTransaction, @NonNull TextView tvTransactionOrderId,
      @NonNull TextView tvWalletClosingBalance, @NonNull TextView tvWalletItemDate,
      @NonNull TextView tvWalletItemTime, @NonNull TextView tvWalletPaymentChange) {
    this.rootView = rootView;
    this.ivTransaction = ivTransaction;
    this.tvAddTransaction = tvAddTransaction;
    this.tvPaidTransaction = tvPaidTransaction;
    this.tvTransactionOrderId = tvTransactionOrderId;
    this.tvWalletClosingBalance = tvWalletClosingBalance;
    this.tvWalletItemDate = tvWalletItemDate;
    this.tvWalletItemTime = tvWalletItemTime;
    this.tvWalletPaymentChange = tvWalletPaymentChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false the inflater takes layout params from parent but does
    // not add the view; attachToParent true adds it right after and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.wallet_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches, so on a miss the break skips the constructor with
    // id naming the view that was not found.
    missingId: {
      id = R.id.ivTransaction;
      ImageView ivTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      id = R.id.tvAddTransaction;
      TextView tvAddTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTransaction == null) {
        break missingId;
      }

      id = R.id.tvPaidTransaction;
      TextView tvPaidTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidTransaction == null) {
        break missingId;
      }

      id = R.id.tvTransactionOrderId;
      TextView tvTransactionOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionOrderId == null) {
        break missingId;
      }

      id = R.id.tvWalletClosingBalance;
      TextView tvWalletClosingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletClosingBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletItemDate;
      TextView tvWalletItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletItemDate == null) {
        break missingId;
      }

      id = R.id.tvWalletItemTime;
      TextView tvWalletItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletItemTime == null) {
        break missingId;
      }

      id = R.id.tvWalletPaymentChange;
      TextView tvWalletPaymentChange = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPaymentChange == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new WalletTransactionItemBinding((LinearLayout) rootView, ivTransaction,
          tvAddTransaction, tvPaidTransaction, tvTransactionOrderId, tvWalletClosingBalance,
          tvWalletItemDate, tvWalletItemTime, tvWalletPaymentChange);
    }
    // If the row layout lacks tvWalletItemTime, the first six lookups succeed, id is
    // R.id.tvWalletItemTime at the break, and the exception message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
