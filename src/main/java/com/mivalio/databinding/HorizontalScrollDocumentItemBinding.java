/*
 * Holds typed references to one item of a horizontal document list, rooted in a RelativeLayout: a
 * snapshot image, a delete container, a document container, a progress container and a name label.
 * The inflate overloads inflate horizontal_scroll_document_item unattached, add it to the parent
 * only on request, and pass the root to bind. bind finds the five views by id in a fixed order and
 * throws on the first absent one, so every field of a returned binding is filled.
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

public final class HorizontalScrollDocumentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSnapshot;

  @NonNull
  public final LinearLayout llDeleteImage;

  @NonNull
  public final RelativeLayout rlDocument;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances only come from bind after all five views have been found.
   */
  private HorizontalScrollDocumentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSnapshot, @NonNull LinearLayout llDeleteImage,
      @NonNull RelativeLayout rlDocument, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSnapshot = imgSnapshot;
    this.llDeleteImage = llDeleteImage;
    this.rlDocument = rlDocument;
    this.rlProgress = rlProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item gets no parent-supplied layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item's own root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.horizontal_scroll_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollDocumentItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.imgSnapshot;
      // Searches only the children of rootView; if imgSnapshot is absent, id still holds its id
      // when the break reaches the error.
      ImageView imgSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imgSnapshot == null) {
        break missingId;
      }

      id = R.id.llDeleteImage;
      LinearLayout llDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteImage == null) {
        break missingId;
      }

      id = R.id.rlDocument;
      RelativeLayout rlDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlDocument == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new HorizontalScrollDocumentItemBinding((RelativeLayout) rootView, imgSnapshot,
          llDeleteImage, rlDocument, rlProgress, tvName);
    }
    // Names the first view that was not found; for example, if rlProgress alone is absent, the
    // message ends with rlProgress's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
