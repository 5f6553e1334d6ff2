/*
 * Binds the custom field table layout, a LinearLayout root with a nested LinearLayout, two
 * TextViews and a separator View. The two inflate methods funnel into bind. bind resolves the four
 * children by id and stops at the first one that is absent, throwing an exception that names it.
 * Otherwise all four children and the root are stored in final fields.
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

public final class LayoutCustomFieldTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTableList;

  @NonNull
  public final TextView tvCustomFieldLabel;

  @NonNull
  public final TextView tvTableFieldDetails;

  @NonNull
  public final View vTableSeparator;

  private LayoutCustomFieldTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTableList, @NonNull TextView tvCustomFieldLabel,
      @NonNull TextView tvTableFieldDetails, @NonNull View vTableSeparator) {
    this.rootView = rootView;
    this.llTableList = llTableList;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
    this.tvTableFieldDetails = tvTableFieldDetails;
    this.vTableSeparator = vTableSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldTableBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_field_table, parent, false);
    // The view was inflated unattached, so it is added here; the caller must pass a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.llTableList;
      // Lookups run in a fixed order, llTableList first, so when several views are missing the
      // exception always names the earliest in this sequence.
      LinearLayout llTableList = ViewBindings.findChildViewById(rootView, id);
      if (llTableList == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      id = R.id.tvTableFieldDetails;
      TextView tvTableFieldDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTableFieldDetails == null) {
        break missingId;
      }

      id = R.id.vTableSeparator;
      View vTableSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vTableSeparator == null) {
        break missingId;
      }

      return new LayoutCustomFieldTableBinding((LinearLayout) rootView, llTableList,
          tvCustomFieldLabel, tvTableFieldDetails, vTableSeparator);
    }
    // Reached only by break; id holds the failed lookup, which is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
