/*
 * Binds the single checkbox of the layout_checklist_item layout, whose root is a RelativeLayout.
 * Inflation passes the root to bind, which must find cbCheckListItem among the root's descendants
 * or throw a NullPointerException naming that ID.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutChecklistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheckListItem;

  private LayoutChecklistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheckListItem) {
    this.rootView = rootView;
    this.cbCheckListItem = cbCheckListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; attaching to the parent, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.layout_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChecklistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbCheckListItem;
      AppCompatCheckBox cbCheckListItem = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckListItem == null) {
        break missingId;
      }

      // Reached only once the checkbox was found; the root is cast to RelativeLayout, matching the
      // type getRoot returns, or ClassCastException is thrown.
      return new LayoutChecklistItemBinding((RelativeLayout) rootView, cbCheckListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
