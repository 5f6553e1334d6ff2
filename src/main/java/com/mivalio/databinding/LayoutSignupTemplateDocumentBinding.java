/*
 * Binds the signup document template: a LinearLayout root with an image container, an add-images
 * RelativeLayout, a RecyclerView of images and a label, each found by id. inflate builds the tree
 * from R.layout.layout_signup_template_document and delegates to bind. bind either returns a
 * binding with all four children set or throws naming the first one it could not find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutSignupTemplateDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final RelativeLayout rlAddImages;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCustomFieldLabel;

  /**
   * Reached only from bind once llImages, rlAddImages, rvImages and tvCustomFieldLabel have all
   * been found.
   */
  private LayoutSignupTemplateDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImages, @NonNull RelativeLayout rlAddImages,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCustomFieldLabel) {
    this.rootView = rootView;
    this.llImages = llImages;
    this.rlAddImages = rlAddImages;
    this.rvImages = rvImages;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupTemplateDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupTemplateDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only shapes the root's layout params. The root is
    // added afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_signup_template_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupTemplateDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw, carrying its id. Lookups run in field order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rlAddImages;
      RelativeLayout rlAddImages = ViewBindings.findChildViewById(rootView, id);
      if (rlAddImages == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // If this lookup returns null after the first two succeed, id is R.id.rvImages and the label
      // lookup is skipped.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once all four children exist.
      return new LayoutSignupTemplateDocumentBinding((LinearLayout) rootView, llImages, rlAddImages,
          rvImages, tvCustomFieldLabel);
    }
    // id still holds the failed lookup's id here, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
