/*
 * Binds the ten views of the activity_launcher layout, among them a VideoView, a ProgressBar and
 * several TextViews, to final fields of one object whose root is a RelativeLayout. The two inflate
 * overloads build the view tree and pass its root to bind. bind resolves every child by id in a
 * fixed order and calls the private constructor only after all ten are non-null; otherwise it
 * throws, naming the first absent id.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLauncher;

  @NonNull
  public final AppCompatImageView ivSplashImage;

  @NonNull
  public final LinearLayout llLauncherIcon;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Only the reference is held; this class sets no video source and starts no playback.
   */
  @NonNull
  public final VideoView splashVideoVV;

  @NonNull
  public final TextView tvAppFlavor;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvLauncherText;

  @NonNull
  public final TextView tvServerName;

  /**
   * Private, and bind is its only caller, so the non-null annotations on every parameter hold.
   */
  private ActivityLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLauncher, @NonNull AppCompatImageView ivSplashImage,
      @NonNull LinearLayout llLauncherIcon, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbProgress, @NonNull VideoView splashVideoVV,
      @NonNull TextView tvAppFlavor, @NonNull TextView tvDeviceType,
      @NonNull TextView tvLauncherText, @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.ivLauncher = ivLauncher;
    this.ivSplashImage = ivSplashImage;
    this.llLauncherIcon = llLauncherIcon;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.splashVideoVV = splashVideoVV;
    this.tvAppFlavor = tvAppFlavor;
    this.tvDeviceType = tvDeviceType;
    this.tvLauncherText = tvLauncherText;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root has no parent-based
    // LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups follow field order. If several ids are missing, the first one checked is the one
      // reported, so ivLauncher is reported before tvServerName.
      id = R.id.ivLauncher;
      AppCompatImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.ivSplashImage;
      AppCompatImageView ivSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashImage == null) {
        break missingId;
      }

      id = R.id.llLauncherIcon;
      LinearLayout llLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (llLauncherIcon == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.splashVideoVV;
      // The VideoView is assigned through the generic lookup, so a view of another class under
      // this id would fail with ClassCastException.
      VideoView splashVideoVV = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoVV == null) {
        break missingId;
      }

      id = R.id.tvAppFlavor;
      TextView tvAppFlavor = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFlavor == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvLauncherText;
      TextView tvLauncherText = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherText == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new ActivityLauncherBinding((RelativeLayout) rootView, ivLauncher, ivSplashImage,
          llLauncherIcon, llProgress, pbProgress, splashVideoVV, tvAppFlavor, tvDeviceType,
          tvLauncherText, tvServerName);
    }
    // id still holds the value from the lookup that broke out, so getResourceName gives that
    // view's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
