/*
 * Holds typed references to the views of the activity_more_info layout, whose root is a
 * LinearLayout, and wraps the included header in a nested LayoutHeaderCommonNewBinding. Both
 * inflate methods end in bind. bind can also be called on a root that was inflated elsewhere. It
 * looks up each child by id and throws on the first one that is absent, so the private constructor
 * only ever receives views that were found.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout rlAdditionItems;

  /**
   * The header is kept as its own binding, built in bind from the included view, so its children
   * are reached through this field.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding vMoreInfo;

  private ActivityMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout rlAdditionItems, @NonNull LayoutHeaderCommonNewBinding vMoreInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlAdditionItems = rlAdditionItems;
    this.vMoreInfo = vMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only gives the root its layout params, and
    // the attach step below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlAdditionItems;
      LinearLayout rlAdditionItems = ViewBindings.findChildViewById(rootView, id);
      if (rlAdditionItems == null) {
        break missingId;
      }

      id = R.id.vMoreInfo;
      View vMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (vMoreInfo == null) {
        break missingId;
      }
      LayoutHeaderCommonNewBinding binding_vMoreInfo = LayoutHeaderCommonNewBinding.bind(vMoreInfo);

      return new ActivityMoreInfoBinding((LinearLayout) rootView, btnSubmit, rlAdditionItems,
          binding_vMoreInfo);
    }
    // Only reached by a break, with id still holding the first missing view's id. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
