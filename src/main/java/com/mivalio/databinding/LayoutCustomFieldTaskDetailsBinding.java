/*
 * Binds the task details layout: a LinearLayout root holding a RelativeLayout, two TextViews and
 * an ImageView. inflate builds the root and hands it to bind. bind requires all four children and
 * looks them up in order. It either stores them with the root or throws naming the first id it
 * could not find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutCustomFieldTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final ImageView vCustomFieldIcon;

  private LayoutCustomFieldTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvLabel, @NonNull TextView tvPlaceHolder,
      @NonNull ImageView vCustomFieldIcon) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvLabel = tvLabel;
    this.tvPlaceHolder = tvPlaceHolder;
    this.vCustomFieldIcon = vCustomFieldIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving it detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root, not the parent, is returned; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_custom_field_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.rlParent;
      // rlParent is searched for under the root like the other children, so a layout lacking it
      // fails the whole bind.
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.vCustomFieldIcon;
      ImageView vCustomFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCustomFieldIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new LayoutCustomFieldTaskDetailsBinding((LinearLayout) rootView, rlParent, tvLabel,
          tvPlaceHolder, vCustomFieldIcon);
    }
    // id names the lookup that broke the block, so the message pinpoints one missing view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
