/*
 * Declares the typed fields and static factories for the layout_header_common_new layout on top of
 * the data binding runtime rather than plain view binding. The inflate overloads without a
 * component fill in DataBindingUtil's default component and delegate to the component-taking
 * forms, which call ViewDataBinding.inflateInternal with this layout id. Bind works the same way
 * through ViewDataBinding.bind. The class is abstract, so a concrete subclass sets the five view
 * fields through the protected constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalio.R;

/**
 * The five fields are final and set once by the constructor; ViewDataBinding supplies the root and
 * the rebinding machinery.
 */
public abstract class LayoutHeaderCommonNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton headerOption;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final SwitchCompat scHeaderOption;

  @NonNull
  public final TextView tvHeading;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; it is passed
   * through unchanged, so this class adds no checks of its own.
   */
  protected LayoutHeaderCommonNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton headerOption, AppCompatImageButton ibBack, RelativeLayout rlActionBar,
      SwitchCompat scHeaderOption, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerOption = headerOption;
    this.ibBack = ibBack;
    this.rlActionBar = rlActionBar;
    this.scHeaderOption = scHeaderOption;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static LayoutHeaderCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one; the resulting call is
    // the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflateInternal, so whether the view is
    // attached is decided there.
    return ViewDataBinding.<LayoutHeaderCommonNewBinding>inflateInternal(inflater, R.layout.layout_header_common_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the inflated root has no LayoutParams until it is
    // added to a container.
    return ViewDataBinding.<LayoutHeaderCommonNewBinding>inflateInternal(inflater, R.layout.layout_header_common_new, null, false, component);
  }

  @NonNull
  public static LayoutHeaderCommonNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderCommonNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is a LayoutHeaderCommonNewBinding; any
    // other type throws ClassCastException.
    return (LayoutHeaderCommonNewBinding)bind(component, view, R.layout.layout_header_common_new);
  }
}
