/*
 * Binds the review layout, a RelativeLayout root with a button, an image and a text view, to typed
 * final fields. Callers either inflate R.layout.layout_review_ui or pass an existing tree to bind.
 * Either way, bind checks btnLogout, ivReview and tvReview in that order and throws on the first
 * one missing.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutReviewUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final TextView tvReview;

  /**
   * Called only from bind once all three children have been found.
   */
  private LayoutReviewUiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivReview, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivReview = ivReview;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent gives only layout params. When attachToParent is true
    // the root is then added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewUiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming that view.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivReview;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // The root is cast only now, after all three lookups. A root that is not a RelativeLayout is
      // therefore caught after the children are found, as a ClassCastException.
      return new LayoutReviewUiBinding((RelativeLayout) rootView, btnLogout, ivReview, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
