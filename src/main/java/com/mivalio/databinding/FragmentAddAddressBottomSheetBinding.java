/*
 * Declares the data-binding holder for the add-address bottom sheet: a button to add an address, a
 * Group, the saved-address list, a back image, a progress bar, two labels and a plain View.
 * Instances come from the static inflate and bind methods, which delegate to ViewDataBinding.
 * ViewDataBinding inflates the layout by id and supplies the implementation class for it. The
 * non-deprecated overloads pass DataBindingUtil's default component, and the view references
 * arrive through the protected constructor.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;

public abstract class FragmentAddAddressBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btAddNewAddress;

  @NonNull
  public final Group groupRecyclerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final RecyclerView rvSavedAddresses;

  @NonNull
  public final AppCompatTextView tvLabelSelectAddress;

  @NonNull
  public final AppCompatTextView tvLabelUploadCSV;

  @NonNull
  public final View view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields. A subclass supplies the view references taken from the inflated layout.
   */
  protected FragmentAddAddressBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btAddNewAddress, Group groupRecyclerView,
      AppCompatImageView ivBack, ProgressBar progressDialog, RecyclerView rvSavedAddresses,
      AppCompatTextView tvLabelSelectAddress, AppCompatTextView tvLabelUploadCSV, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddNewAddress = btAddNewAddress;
    this.groupRecyclerView = groupRecyclerView;
    this.ivBack = ivBack;
    this.progressDialog = progressDialog;
    this.rvSavedAddresses = rvSavedAddresses;
    this.tvLabelSelectAddress = tvLabelSelectAddress;
    this.tvLabelUploadCSV = tvLabelUploadCSV;
    this.view = view;
  }

  @NonNull
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddAddressBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_address_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the root receives no parent layout params.
    return ViewDataBinding.<FragmentAddAddressBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_address_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentAddAddressBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id; the cast assumes the view was
    // inflated from fragment_add_address_bottom_sheet.
    return (FragmentAddAddressBottomSheetBinding)bind(component, view, R.layout.fragment_add_address_bottom_sheet);
  }
}
