/*
 * Binds a LinearLayout action bar holding an image button, a back image inside a RelativeLayout, a
 * text option container and two text views into final fields. Inflation always goes through bind,
 * which checks six ids in order, reuses the root as rlActionBar and throws a NullPointerException
 * naming the first id it cannot find. Instances hold only these references and keep no other
 * state.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutHeaderCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id header_option; the field name is the camel-case form of that id.
   */
  @NonNull
  public final AppCompatImageButton headerOption;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a RelativeLayout even though its name begins with ll; the type here is what the
   * lookup must match.
   */
  @NonNull
  public final RelativeLayout llBack;

  /**
   * Declared as a LinearLayout even though its name begins with rl; bind fills it with the root,
   * so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlHeaderTextOption;

  @NonNull
  public final TextView tvHeaderOption;

  @NonNull
  public final TextView tvHeading;

  private LayoutHeaderCommonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton headerOption, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout rlActionBar,
      @NonNull RelativeLayout rlHeaderTextOption, @NonNull TextView tvHeaderOption,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.headerOption = headerOption;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.rlActionBar = rlActionBar;
    this.rlHeaderTextOption = rlHeaderTextOption;
    this.tvHeaderOption = tvHeaderOption;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its layout_ attributes until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting LayoutParams; attaching happens
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_header_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; header_option is
      // checked first.
      id = R.id.header_option;
      AppCompatImageButton headerOption = ViewBindings.findChildViewById(rootView, id);
      if (headerOption == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBack;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a RelativeLayout throws ClassCastException rather than being reported as missing.
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rlActionBar = (LinearLayout) rootView;

      id = R.id.rlHeaderTextOption;
      RelativeLayout rlHeaderTextOption = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTextOption == null) {
        break missingId;
      }

      id = R.id.tvHeaderOption;
      TextView tvHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOption == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field passed here is non-null.
      return new LayoutHeaderCommonBinding((LinearLayout) rootView, headerOption, ivBack, llBack,
          rlActionBar, rlHeaderTextOption, tvHeaderOption, tvHeading);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
