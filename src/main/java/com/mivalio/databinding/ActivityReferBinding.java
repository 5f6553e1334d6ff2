/*
 * Gives typed access to the twelve views of the activity_refer layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into the three-argument one, which inflates
 * without attaching, optionally adds the root to the parent, and calls bind. bind fetches each
 * view by ID in a fixed order and stops at the first one that is absent. Only after all are found
 * does it call the private constructor, which stores the references in public final fields. A
 * missing view ends in a NullPointerException whose message carries the resource name of that ID.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityReferBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout. It is exposed only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageButton, unlike the other image buttons. The lookup result is assigned
   * directly to this type, so the view at this ID in the layout must match it.
   */
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ImageButton ibFacebook;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibTwitter;

  @NonNull
  public final ImageButton ibWhatsapp;

  @NonNull
  public final ImageView ivReferImage;

  @NonNull
  public final LinearLayout llShareButtons;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvReferMessage;

  @NonNull
  public final TextView tvReferalCode;

  /**
   * Private, so every instance has passed bind's null checks. The root and all twelve child
   * references are stored as given.
   */
  private ActivityReferBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull ImageButton ibFacebook,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibTwitter, @NonNull ImageButton ibWhatsapp,
      @NonNull ImageView ivReferImage, @NonNull LinearLayout llShareButtons,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvHeading,
      @NonNull TextView tvHowItWorks, @NonNull TextView tvReferMessage,
      @NonNull TextView tvReferalCode) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibFacebook = ibFacebook;
    this.ibMore = ibMore;
    this.ibTwitter = ibTwitter;
    this.ibWhatsapp = ibWhatsapp;
    this.ivReferImage = ivReferImage;
    this.llShareButtons = llShareButtons;
    this.rlActionBar = rlActionBar;
    this.tvHeading = tvHeading;
    this.tvHowItWorks = tvHowItWorks;
    this.tvReferMessage = tvReferMessage;
    this.tvReferalCode = tvReferalCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is an unattached tree whose root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is used only to
    // create layout params, and attaching happens once, through addView.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ibBack to tvReferalCode. When several views are absent, id holds the first
    // one in this order at the break, so ibMore is reported rather than tvHeading if both are
    // missing.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibFacebook;
      ImageButton ibFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ibFacebook == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibTwitter;
      ImageButton ibTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ibTwitter == null) {
        break missingId;
      }

      id = R.id.ibWhatsapp;
      ImageButton ibWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ibWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivReferImage;
      ImageView ivReferImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReferImage == null) {
        break missingId;
      }

      id = R.id.llShareButtons;
      LinearLayout llShareButtons = ViewBindings.findChildViewById(rootView, id);
      if (llShareButtons == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHowItWorks;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tvReferMessage;
      TextView tvReferMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReferMessage == null) {
        break missingId;
      }

      id = R.id.tvReferalCode;
      TextView tvReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferalCode == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast to RelativeLayout
      // assumes bind was given this layout's root.
      return new ActivityReferBinding((RelativeLayout) rootView, ibBack, ibFacebook, ibMore,
          ibTwitter, ibWhatsapp, ivReferImage, llShareButtons, rlActionBar, tvHeading,
          tvHowItWorks, tvReferMessage, tvReferalCode);
    }
    // id still names the lookup that failed, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
