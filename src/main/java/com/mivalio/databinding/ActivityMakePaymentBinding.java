/*
 * Wraps the activity_make_payment layout, whose root must be a RelativeLayout, and exposes its
 * single required child, tvAmountPrice, as a final field. inflate builds the tree and calls bind,
 * which either returns the binding or throws, naming the missing id.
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

public final class ActivityMakePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmountPrice;

  private ActivityMakePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmountPrice) {
    this.rootView = rootView;
    this.tvAmountPrice = tvAmountPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_make_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With one lookup, the labelled block has a single break, so a failure always reports
    // tvAmountPrice.
    missingId: {
      id = R.id.tvAmountPrice;
      TextView tvAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMakePaymentBinding((RelativeLayout) rootView, tvAmountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
