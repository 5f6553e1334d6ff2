/*
 * Binds the custom field image details layout: a LinearLayout root with a nested LinearLayout, a
 * RecyclerView and two TextViews. inflate creates the root and passes it to bind. bind fetches the
 * four children by id in order and builds the binding only when all are present; otherwise it
 * throws with the first missing id.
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

public final class LayoutCustomFieldImageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCustomFieldLabel;

  @NonNull
  public final TextView tvPlaceHolder;

  private LayoutCustomFieldImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImages, @NonNull RecyclerView rvImages,
      @NonNull TextView tvCustomFieldLabel, @NonNull TextView tvPlaceHolder) {
    this.rootView = rootView;
    this.llImages = llImages;
    this.rvImages = rvImages;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
    this.tvPlaceHolder = tvPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_field_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldImageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        // Any null lookup jumps past the constructor call to the error path below, leaving id set
        // to the view that failed.
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new LayoutCustomFieldImageDetailsBinding((LinearLayout) rootView, llImages, rvImages,
          tvCustomFieldLabel, tvPlaceHolder);
    }
    // Example: if only tvPlaceHolder is absent, the first three lookups pass and the message names
    // the tvPlaceHolder id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
