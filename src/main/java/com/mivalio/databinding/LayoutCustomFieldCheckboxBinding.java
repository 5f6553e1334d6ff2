/*
 * Binds the views of the layout_custom_field_checkbox layout into typed fields: a RelativeLayout
 * container, a Spinner, three TextViews, an ImageView and a plain View. The inflate overloads
 * build the tree and pass its root to bind. bind checks seven IDs in field order and builds the
 * holder only when all are present. The first absent ID ends binding with a NullPointerException
 * carrying its resource name.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutCustomFieldCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final Spinner spnCustomFieldValues;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlaceHolder;

  /**
   * Typed as ImageView, so the view under R.id.vCustomFieldIcon must be an ImageView or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView vCustomFieldIcon;

  /**
   * Typed only as View, so bind accepts any view class under R.id.vwBottom; the other fields throw
   * ClassCastException if their view has an unexpected class.
   */
  @NonNull
  public final View vwBottom;

  private LayoutCustomFieldCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull Spinner spnCustomFieldValues,
      @NonNull TextView tvCheckbox, @NonNull TextView tvLabel, @NonNull TextView tvPlaceHolder,
      @NonNull ImageView vCustomFieldIcon, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.spnCustomFieldValues = spnCustomFieldValues;
    this.tvCheckbox = tvCheckbox;
    this.tvLabel = tvLabel;
    this.tvPlaceHolder = tvPlaceHolder;
    this.vCustomFieldIcon = vCustomFieldIcon;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_custom_field_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break reports the first view missing in
    // this order; if both tvLabel and vwBottom are absent, only tvLabel is named.
    missingId: {
      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.spnCustomFieldValues;
      Spinner spnCustomFieldValues = ViewBindings.findChildViewById(rootView, id);
      if (spnCustomFieldValues == null) {
        break missingId;
      }

      id = R.id.tvCheckbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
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

      id = R.id.vwBottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; the root must be a LinearLayout for the cast
      // to succeed.
      return new LayoutCustomFieldCheckboxBinding((LinearLayout) rootView, rlParent,
          spnCustomFieldValues, tvCheckbox, tvLabel, tvPlaceHolder, vCustomFieldIcon, vwBottom);
    }
    // Reached only through a break; the numeric ID becomes its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
