/*
 * Holds typed references to the views of the activity_check_email layout, so callers can reach
 * them without their own lookups. Both inflate overloads end in bind, and a caller may also call
 * bind directly on an already inflated root. bind looks up each required child by id in a fixed
 * order and calls the private constructor only when every one is found. Nothing is looked up again
 * afterwards, so the fields keep the views found at bind time.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityCheckEmailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its RelativeLayout type comes from the cast in
   * bind, so the layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is set once in the constructor and is never null, because bind throws
   * instead of building an instance with a view missing.
   */
  @NonNull
  public final TextView btnFbLogin;

  @NonNull
  public final TextView btnGLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatImageView ibViewPassword;

  @NonNull
  public final AppCompatImageView ivLauncher;

  @NonNull
  public final LinearLayout llEmailToContinue;

  @NonNull
  public final LinearLayout llLauncherIcon;

  @NonNull
  public final LinearLayout rlFacebook;

  @NonNull
  public final LinearLayout rlGoogle;

  @NonNull
  public final TextView signUpTV;

  @NonNull
  public final TextView tvAppFlavor;

  @NonNull
  public final TextView tvContinueWith;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGuestLogin;

  @NonNull
  public final TextView tvLauncherText;

  @NonNull
  public final TextView tvServerName;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor stores them without checks of its own.
   */
  private ActivityCheckEmailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFbLogin,
      @NonNull TextView btnGLogin, @NonNull Button btnLogin, @NonNull AppCompatEditText edtEmail,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatImageView ibViewPassword,
      @NonNull AppCompatImageView ivLauncher, @NonNull LinearLayout llEmailToContinue,
      @NonNull LinearLayout llLauncherIcon, @NonNull LinearLayout rlFacebook,
      @NonNull LinearLayout rlGoogle, @NonNull TextView signUpTV, @NonNull TextView tvAppFlavor,
      @NonNull TextView tvContinueWith, @NonNull TextView tvDeviceType,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvGuestLogin,
      @NonNull TextView tvLauncherText, @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.btnGLogin = btnGLogin;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.ibViewPassword = ibViewPassword;
    this.ivLauncher = ivLauncher;
    this.llEmailToContinue = llEmailToContinue;
    this.llLauncherIcon = llLauncherIcon;
    this.rlFacebook = rlFacebook;
    this.rlGoogle = rlGoogle;
    this.signUpTV = signUpTV;
    this.tvAppFlavor = tvAppFlavor;
    this.tvContinueWith = tvContinueWith;
    this.tvDeviceType = tvDeviceType;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGuestLogin = tvGuestLogin;
    this.tvLauncherText = tvLauncherText;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the inflated layout itself rather
    // than the parent it would return when attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_check_email, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException,
    // so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a null result carries that id out of the block; with
   * btnFbLogin present and btnGLogin absent, id holds R.id.btnGLogin and the exception names it.
   */
  @NonNull
  public static ActivityCheckEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFbLogin;
      TextView btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnGLogin;
      TextView btnGLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ibViewPassword;
      AppCompatImageView ibViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibViewPassword == null) {
        break missingId;
      }

      id = R.id.ivLauncher;
      AppCompatImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.llEmailToContinue;
      LinearLayout llEmailToContinue = ViewBindings.findChildViewById(rootView, id);
      if (llEmailToContinue == null) {
        break missingId;
      }

      id = R.id.llLauncherIcon;
      LinearLayout llLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (llLauncherIcon == null) {
        break missingId;
      }

      id = R.id.rlFacebook;
      LinearLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rlGoogle;
      LinearLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.signUpTV;
      TextView signUpTV = ViewBindings.findChildViewById(rootView, id);
      if (signUpTV == null) {
        break missingId;
      }

      id = R.id.tvAppFlavor;
      TextView tvAppFlavor = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFlavor == null) {
        break missingId;
      }

      id = R.id.tvContinueWith;
      TextView tvContinueWith = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWith == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvGuestLogin;
      TextView tvGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestLogin == null) {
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

      // Reached only after all nineteen lookups succeed.
      return new ActivityCheckEmailBinding((RelativeLayout) rootView, btnFbLogin, btnGLogin,
          btnLogin, edtEmail, edtPassword, ibViewPassword, ivLauncher, llEmailToContinue,
          llLauncherIcon, rlFacebook, rlGoogle, signUpTV, tvAppFlavor, tvContinueWith, tvDeviceType,
          tvForgotPassword, tvGuestLogin, tvLauncherText, tvServerName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as the layout does; the exception type is NullPointerException although nothing
    // null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
