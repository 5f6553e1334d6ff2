/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView;
 * inflate hands the inflated root to bind, which finds that view or throws with its resource name.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ListItemSignupCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomField;

  private ListItemSignupCustomFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomField) {
    this.rootView = rootView;
    this.tvCustomField = tvCustomField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSignupCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params are not applied and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSignupCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached only through addView and only when attachToParent is true, which needs a
    // non-null parent; a given parent otherwise just supplies layout params.
    View root = inflater.inflate(R.layout.list_item_signup_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSignupCustomFieldsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.tvCustomField;
      TextView tvCustomField = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomField == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ListItemSignupCustomFieldsBinding((LinearLayout) rootView, tvCustomField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
