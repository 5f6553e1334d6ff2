/*
 * Gives typed access to the five views of the activity_forgot_password layout, whose root must be
 * a LinearLayout. inflate builds the tree and calls bind, which looks up each child by id. bind
 * builds the instance only when all five are found, otherwise throwing with the missing id's name,
 * and the instance just holds these final references.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendLink;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * The field name is the camel-case form of the layout id login_form, so searching the layout for
   * loginForm will not find it.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final AppCompatEditText metEmail;

  @NonNull
  public final TextView tvTitle;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendLink,
      @NonNull AppCompatImageButton ibBack, @NonNull ScrollView loginForm,
      @NonNull AppCompatEditText metEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendLink = btnSendLink;
    this.ibBack = ibBack;
    this.loginForm = loginForm;
    this.metEmail = metEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root instead of parent. Attaching, if
    // asked, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnSendLink;
      Button btnSendLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLink == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.metEmail;
      AppCompatEditText metEmail = ViewBindings.findChildViewById(rootView, id);
      if (metEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnSendLink, ibBack,
          loginForm, metEmail, tvTitle);
    }
    // Only reached through a break, with id holding the lookup that returned null. For example, a
    // layout without metEmail yields a message ending in id/metEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
