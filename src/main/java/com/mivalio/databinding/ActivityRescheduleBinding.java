/*
 * Declares the data-binding form of the activity_reschedule layout as an abstract base that holds
 * six typed view references. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass R.layout.activity_reschedule to ViewDataBinding.inflateInternal or bind.
 * ActivityRescheduleBindingImpl, in the same package, locates the views and passes them to the
 * constructor.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;

public abstract class ActivityRescheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout clTasks;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * Bound from the layout ID progress_bar, so the Java name differs from the underscored ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvConnectedTasks;

  @NonNull
  public final TextView tvConnectedTasks;

  /**
   * _localFieldCount is handed to ViewDataBinding. ActivityRescheduleBindingImpl passes 0, as this
   * layout observes no fields.
   */
  protected ActivityRescheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnUpdate, ConstraintLayout clTasks,
                                      AppCompatImageButton ibBack, ProgressBar progressBar,
                                      RecyclerView rvConnectedTasks, TextView tvConnectedTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.clTasks = clTasks;
    this.ibBack = ibBack;
    this.progressBar = progressBar;
    this.rvConnectedTasks = rvConnectedTasks;
    this.tvConnectedTasks = tvConnectedTasks;
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal, which performs any attaching itself.
    return ViewDataBinding.<ActivityRescheduleBinding>inflateInternal(inflater, R.layout.activity_reschedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the inflated tree is left unattached.
    return ViewDataBinding.<ActivityRescheduleBinding>inflateInternal(inflater, R.layout.activity_reschedule, null, false, component);
  }

  public static ActivityRescheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRescheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this layout's type.
    return (ActivityRescheduleBinding)bind(component, view, R.layout.activity_reschedule);
  }
}
