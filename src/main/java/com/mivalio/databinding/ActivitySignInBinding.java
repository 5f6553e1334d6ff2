/*
 * Wraps the inflated activity_sign_in layout, rooted at a LinearLayout, and gives typed access to
 * two MaterialEditText inputs, a button, a back button, an image view and three text views.
 * inflate builds the view tree and passes it to bind. bind looks up each child in a fixed order,
 * throws for the first one it cannot find, and otherwise builds the instance through the private
 * constructor, so no field is left unset.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Holds the root handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText email;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * Held as an AppCompatImageView rather than a button, so the layout must declare this id as that
   * type or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ibViewPassword;

  @NonNull
  public final MaterialEditText password;

  @NonNull
  public final TextView signUpTV;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only once every lookup has returned a view; the parameter order
   * matches the argument list in bind.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText email,
      @NonNull Button emailSignInButton, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageView ibViewPassword, @NonNull MaterialEditText password,
      @NonNull TextView signUpTV, @NonNull TextView tvForgotPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.ibBack = ibBack;
    this.ibViewPassword = ibViewPassword;
    this.password = password;
    this.signUpTV = signUpTV;
    this.tvForgotPassword = tvForgotPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attaching, when asked, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps to the throw after this block, skipping the constructor.
    // Lookups run top to bottom, so if both email and password were absent, the message names
    // email and password is never checked.
    missingId: {
      id = R.id.email;
      MaterialEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The resource id is email_sign_in_button while the field is emailSignInButton; a missing
      // view here is reported under the resource name, com.mivalio:id/email_sign_in_button.
      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibViewPassword;
      AppCompatImageView ibViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibViewPassword == null) {
        break missingId;
      }

      id = R.id.password;
      MaterialEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signUpTV;
      TextView signUpTV = ViewBindings.findChildViewById(rootView, id);
      if (signUpTV == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivitySignInBinding((LinearLayout) rootView, email, emailSignInButton, ibBack,
          ibViewPassword, password, signUpTV, tvForgotPassword, tvTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it into the
    // readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
