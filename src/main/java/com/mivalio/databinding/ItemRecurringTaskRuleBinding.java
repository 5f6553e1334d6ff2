/*
 * Binds item_recurring_task_rule, exposing the selection image, the content container and two text
 * views for the date and the day. inflate builds the tree under an optional parent and hands it to
 * bind. bind looks up rbRecurring, rlContent, tvRecurringDate and tvRecurringDay in that order and
 * stops at the first one missing. A root that is not a RelativeLayout is rejected only after all
 * four lookups succeed, by the cast in the constructor call.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ItemRecurringTaskRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView rbRecurring;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvRecurringDate;

  @NonNull
  public final TextView tvRecurringDay;

  private ItemRecurringTaskRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView rbRecurring, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvRecurringDate, @NonNull TextView tvRecurringDay) {
    this.rootView = rootView;
    this.rbRecurring = rbRecurring;
    this.rlContent = rlContent;
    this.tvRecurringDate = tvRecurringDate;
    this.tvRecurringDay = tvRecurringDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringTaskRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout root. The
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recurring_task_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringTaskRuleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      // rbRecurring is typed AppCompatImageView, so the layout must declare this id with that
      // class or a subclass. Otherwise the assignment throws ClassCastException.
      id = R.id.rbRecurring;
      AppCompatImageView rbRecurring = ViewBindings.findChildViewById(rootView, id);
      if (rbRecurring == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvRecurringDate;
      TextView tvRecurringDate = ViewBindings.findChildViewById(rootView, id);
      // If tvRecurringDate is absent, the block breaks here with id equal to R.id.tvRecurringDate,
      // and the message names that resource even if tvRecurringDay is missing too.
      if (tvRecurringDate == null) {
        break missingId;
      }

      id = R.id.tvRecurringDay;
      TextView tvRecurringDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringDay == null) {
        break missingId;
      }

      return new ItemRecurringTaskRuleBinding((RelativeLayout) rootView, rbRecurring, rlContent,
          tvRecurringDate, tvRecurringDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
