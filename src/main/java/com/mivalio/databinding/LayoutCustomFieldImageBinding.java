/*
 * Binds the custom field image layout, whose LinearLayout root holds a RecyclerView, two
 * TextViews, an ImageView and two plain Views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order. It either returns a binding holding all of them or throws
 * naming the first id it did not find. The root itself serves as rlParent, so that field and
 * getRoot return the same object.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutCustomFieldImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView vCustomFieldIcon;

  @NonNull
  public final View vwBottom;

  @NonNull
  public final View vwTop;

  private LayoutCustomFieldImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlParent, @NonNull RecyclerView rvImages, @NonNull TextView tvCheckbox,
      @NonNull TextView tvLabel, @NonNull ImageView vCustomFieldIcon, @NonNull View vwBottom,
      @NonNull View vwTop) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.rvImages = rvImages;
    this.tvCheckbox = tvCheckbox;
    this.tvLabel = tvLabel;
    this.vCustomFieldIcon = vCustomFieldIcon;
    this.vwBottom = vwBottom;
    this.vwTop = vwTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; when
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_custom_field_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The root is reused as rlParent with no lookup; a root that is not a LinearLayout fails
      // here with ClassCastException before any child is checked.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        // Leaving the block skips every later lookup, so only the first missing view is ever
        // reported.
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

      id = R.id.vwTop;
      View vwTop = ViewBindings.findChildViewById(rootView, id);
      if (vwTop == null) {
        break missingId;
      }

      return new LayoutCustomFieldImageBinding((LinearLayout) rootView, rlParent, rvImages,
          tvCheckbox, tvLabel, vCustomFieldIcon, vwBottom, vwTop);
    }
    // id still holds the failed lookup's id; for a missing tvLabel, getResourceName yields a name
    // of the form package:id/tvLabel, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
