/*
 * Wraps a layout whose root is a single TextView: inflate builds it from
 * R.layout.layout_custom_field_drop_down_list_item, optionally adds it to a parent, and passes it
 * to bind, which casts and stores it for getRoot.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivalio.R;

public final class LayoutCustomFieldDropDownListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCustomFieldDropDownListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldDropDownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldDropDownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new TextView rather than the parent; the
    // manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_field_drop_down_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldDropDownListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new LayoutCustomFieldDropDownListItemBinding((TextView) rootView);
  }
}
