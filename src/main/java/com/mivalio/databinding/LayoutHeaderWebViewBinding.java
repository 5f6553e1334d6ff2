/*
 * Wraps the header layout for a web view screen in typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor. Callers then reach the views through the
 * public fields and the root through getRoot. If a required child is missing from the tree, bind
 * throws instead of returning a partial binding.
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

public final class LayoutHeaderWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton headerOption;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * Same object as rootView: bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlHeaderTextOption;

  @NonNull
  public final TextView tvHeaderOption;

  @NonNull
  public final TextView tvHeading;

  private LayoutHeaderWebViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view to it. The add happens below only when asked for, so a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_header_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and the block is left,
    // id still holds that view's ID, so the first missing view in this order is the one reported.
    missingId: {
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
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The root itself serves as rlActionBar. id is left unchanged here, and a root that is not a
      // LinearLayout throws ClassCastException.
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

      return new LayoutHeaderWebViewBinding((LinearLayout) rootView, headerOption, ivBack, llBack,
          rlActionBar, rlHeaderTextOption, tvHeaderOption, tvHeading);
    }
    // getResourceName turns the int ID into a readable "package:id/name" string for the message.
    // For example, if header_option is found but ivBack is not, the message carries ivBack's name,
    // not header_option's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
