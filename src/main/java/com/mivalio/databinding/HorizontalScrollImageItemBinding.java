/*
 * Holds typed references to one item of a horizontal image list, rooted in a RelativeLayout: a
 * snapshot image, a delete container and a progress container. inflate loads
 * horizontal_scroll_image_item unattached, adds it to the parent only when asked, and passes it to
 * bind. bind looks up the three views in a fixed order and throws on the first absent one, so a
 * returned binding has all three filled.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class HorizontalScrollImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSnapshot;

  @NonNull
  public final RelativeLayout rlDeleteImage;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup succeeded.
   */
  private HorizontalScrollImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSnapshot, @NonNull RelativeLayout rlDeleteImage,
      @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.imgSnapshot = imgSnapshot;
    this.rlDeleteImage = rlDeleteImage;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the item root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.horizontal_scroll_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollImageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.imgSnapshot;
      // Looks among the children of rootView; a null result breaks out with id still naming
      // imgSnapshot.
      ImageView imgSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imgSnapshot == null) {
        break missingId;
      }

      id = R.id.rlDeleteImage;
      RelativeLayout rlDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteImage == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new HorizontalScrollImageItemBinding((RelativeLayout) rootView, imgSnapshot,
          rlDeleteImage, rlProgress);
    }
    // If, say, rlDeleteImage is absent, imgSnapshot was found first, id then holds
    // R.id.rlDeleteImage, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
