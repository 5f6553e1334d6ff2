/*
 * Gives typed access to the views of the activity_recurring_rule layout. The inflate overloads
 * build the view tree from the layout and pass its root to bind. bind looks up each required child
 * by ID and constructs the binding only when every lookup succeeds. The included header is wrapped
 * in its own LayoutHeaderCommonNewBinding rather than kept as a plain view. When a lookup fails,
 * bind throws a NullPointerException naming the resource of the first missing ID.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityRecurringRuleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View activityRuleViewShadow;

  @NonNull
  public final LinearLayout llRecurringButton;

  /**
   * Held as a nested binding, so callers reach the header's own child views through it.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding recurringHeader;

  @NonNull
  public final RecyclerView rvRecurringTask;

  @NonNull
  public final TextView tvCancelSelected;

  @NonNull
  public final TextView tvDeleteRule;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after every lookup there has returned a non-null
   * view.
   */
  private ActivityRecurringRuleBinding(@NonNull LinearLayout rootView,
      @NonNull View activityRuleViewShadow, @NonNull LinearLayout llRecurringButton,
      @NonNull LayoutHeaderCommonNewBinding recurringHeader,
      @NonNull RecyclerView rvRecurringTask, @NonNull TextView tvCancelSelected,
      @NonNull TextView tvDeleteRule, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.activityRuleViewShadow = activityRuleViewShadow;
    this.llRecurringButton = llRecurringButton;
    this.recurringHeader = recurringHeader;
    this.rvRecurringTask = rvRecurringTask;
    this.tvCancelSelected = tvCancelSelected;
    this.tvDeleteRule = tvDeleteRule;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attaching is
    // done by addView below, and with attachToParent true a null parent would throw there.
    View root = inflater.inflate(R.layout.activity_recurring_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found, which skips the constructor call.
    missingId: {
      id = R.id.activity_rule_view_shadow;
      View activityRuleViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (activityRuleViewShadow == null) {
        break missingId;
      }

      id = R.id.llRecurringButton;
      LinearLayout llRecurringButton = ViewBindings.findChildViewById(rootView, id);
      if (llRecurringButton == null) {
        break missingId;
      }

      id = R.id.recurring_header;
      View recurringHeader = ViewBindings.findChildViewById(rootView, id);
      if (recurringHeader == null) {
        break missingId;
      }
      // Checking of the header's inner views is left to LayoutHeaderCommonNewBinding.bind.
      LayoutHeaderCommonNewBinding binding_recurringHeader = LayoutHeaderCommonNewBinding.bind(recurringHeader);

      id = R.id.rvRecurringTask;
      RecyclerView rvRecurringTask = ViewBindings.findChildViewById(rootView, id);
      if (rvRecurringTask == null) {
        break missingId;
      }

      id = R.id.tvCancelSelected;
      TextView tvCancelSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSelected == null) {
        break missingId;
      }

      id = R.id.tvDeleteRule;
      TextView tvDeleteRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRule == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityRecurringRuleBinding((LinearLayout) rootView, activityRuleViewShadow,
          llRecurringButton, binding_recurringHeader, rvRecurringTask, tvCancelSelected,
          tvDeleteRule, tvNoData);
    }
    // getResourceName turns the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
