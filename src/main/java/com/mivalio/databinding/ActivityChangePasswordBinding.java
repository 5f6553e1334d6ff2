/*
 * Declares the abstract data-binding type for activity_change_password, with eleven final
 * references: a Button, three MaterialEditText fields, three AppCompatImageButton fields, three
 * RelativeLayout fields and the included header's binding. The constructor only stores the values
 * a concrete subclass pulls out of the inflated tree. The static inflate and bind methods route
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final MaterialEditText etConfirmPassword;

  @NonNull
  public final MaterialEditText etNewPassword;

  @NonNull
  public final MaterialEditText etOldPassword;

  @NonNull
  public final AppCompatImageButton ibViewConfirmPassword;

  @NonNull
  public final AppCompatImageButton ibViewNewPassword;

  @NonNull
  public final AppCompatImageButton ibViewOldPassword;

  @NonNull
  public final RelativeLayout rlConfirmPassword;

  @NonNull
  public final RelativeLayout rlNewPassword;

  @NonNull
  public final RelativeLayout rlOldPassword;

  @NonNull
  public final LayoutHeaderCommonNewBinding vChangePassHeader;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the view arguments are stored as given, with no null check here.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword, MaterialEditText etConfirmPassword,
      MaterialEditText etNewPassword, MaterialEditText etOldPassword,
      AppCompatImageButton ibViewConfirmPassword, AppCompatImageButton ibViewNewPassword,
      AppCompatImageButton ibViewOldPassword, RelativeLayout rlConfirmPassword,
      RelativeLayout rlNewPassword, RelativeLayout rlOldPassword,
      LayoutHeaderCommonNewBinding vChangePassHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ibViewConfirmPassword = ibViewConfirmPassword;
    this.ibViewNewPassword = ibViewNewPassword;
    this.ibViewOldPassword = ibViewOldPassword;
    this.rlConfirmPassword = rlConfirmPassword;
    this.rlNewPassword = rlNewPassword;
    this.rlOldPassword = rlOldPassword;
    this.vChangePassHeader = vChangePassHeader;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; root and attachToRoot
    // carry the usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached tree with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type for the given layout id, so this cast depends
    // on that layout id mapping to this class.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
