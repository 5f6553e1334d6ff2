/*
 * Binds the activity_add_money_wallet layout: a RelativeLayout root, three CheckBox fields each
 * paired with a name TextView, three more text views, and an included header exposed as its own
 * nested binding. inflate creates the tree and delegates to bind. bind checks ten children in a
 * fixed order and then wraps the header view with LayoutHeaderCommonNewBinding.bind. If a child is
 * absent, a NullPointerException names its resource, and no binding is returned.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityAddMoneyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox rbBank1;

  @NonNull
  public final CheckBox rbBank2;

  @NonNull
  public final CheckBox rbBank3;

  @NonNull
  public final TextView tvAddMoneyBalance;

  @NonNull
  public final TextView tvAddMoneyTitle;

  @NonNull
  public final TextView tvBank1Name;

  @NonNull
  public final TextView tvBank2Name;

  @NonNull
  public final TextView tvBank3Name;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Unlike the other fields, this is a binding object rather than a view; the views inside the
   * included header are reached through its own fields.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding vAddMoneyHeader;

  /**
   * Private, so the only path here is through bind after every child lookup has succeeded.
   */
  private ActivityAddMoneyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox rbBank1, @NonNull CheckBox rbBank2, @NonNull CheckBox rbBank3,
      @NonNull TextView tvAddMoneyBalance, @NonNull TextView tvAddMoneyTitle,
      @NonNull TextView tvBank1Name, @NonNull TextView tvBank2Name, @NonNull TextView tvBank3Name,
      @NonNull TextView tvConfirm, @NonNull LayoutHeaderCommonNewBinding vAddMoneyHeader) {
    this.rootView = rootView;
    this.rbBank1 = rbBank1;
    this.rbBank2 = rbBank2;
    this.rbBank3 = rbBank3;
    this.tvAddMoneyBalance = tvAddMoneyBalance;
    this.tvAddMoneyTitle = tvAddMoneyTitle;
    this.tvBank1Name = tvBank1Name;
    this.tvBank2Name = tvBank2Name;
    this.tvBank3Name = tvBank3Name;
    this.tvConfirm = tvConfirm;
    this.vAddMoneyHeader = vAddMoneyHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoneyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at inflation; when attachToParent is true it must be
    // non-null, since addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_add_money_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoneyWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it holding the first
    // missing view's id, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.rbBank1;
      CheckBox rbBank1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBank1 == null) {
        break missingId;
      }

      id = R.id.rbBank2;
      CheckBox rbBank2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBank2 == null) {
        break missingId;
      }

      id = R.id.rbBank3;
      CheckBox rbBank3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBank3 == null) {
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

      id = R.id.tvBank1Name;
      TextView tvBank1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvBank1Name == null) {
        break missingId;
      }

      id = R.id.tvBank2Name;
      TextView tvBank2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvBank2Name == null) {
        break missingId;
      }

      id = R.id.tvBank3Name;
      TextView tvBank3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvBank3Name == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vAddMoneyHeader;
      // The header is first fetched as a plain View so its presence is checked the same way as any
      // other child; only then is it handed to the header binding.
      View vAddMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (vAddMoneyHeader == null) {
        break missingId;
      }
      // No failure raised while binding the header's own children is caught here; it leaves this
      // method unchanged.
      LayoutHeaderCommonNewBinding binding_vAddMoneyHeader = LayoutHeaderCommonNewBinding.bind(vAddMoneyHeader);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityAddMoneyWalletBinding((RelativeLayout) rootView, rbBank1, rbBank2, rbBank3,
          tvAddMoneyBalance, tvAddMoneyTitle, tvBank1Name, tvBank2Name, tvBank3Name, tvConfirm,
          binding_vAddMoneyHeader);
    }
    // getResourceName turns the saved id into a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
