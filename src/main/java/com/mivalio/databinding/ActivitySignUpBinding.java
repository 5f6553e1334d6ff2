/*
 * Binds the activity_sign_up layout, whose root is a LinearLayout, to twenty-three typed child
 * references covering text inputs, a terms check box, a country code picker, buttons, labels and
 * the layouts that group them. inflate builds the view tree and hands it to bind. bind looks up
 * each child by id in a fixed order and either throws for the first one it cannot find or builds
 * the instance through the private constructor. A caller therefore gets either a binding with
 * every field set or an exception, never a partly filled binding.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.mivalio.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a LinearLayout and exposed through getRoot; every other
   * field was found by searching under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final AppCompatEditText contact;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final Button emailSignUpButton;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ibViewPassword;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final LinearLayout llEmailPassword;

  @NonNull
  public final LinearLayout llTermsConditions;

  /**
   * Found through the resource id login_form, not a camel-case id, so error messages for it show
   * login_form.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatEditText referral;

  @NonNull
  public final RelativeLayout rlContact;

  /**
   * Held as a LinearLayout, so the id rlCountryCode must name a LinearLayout or subclass in the
   * layout; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCountryCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView signInTV;

  /**
   * Held as a CountryCodePicker from the com.hbb20 library, not a TextView; bind casts the found
   * view to that type.
   */
  @NonNull
  public final CountryCodePicker tvCountryCode;

  @NonNull
  public final TextView tvErrorPhoneNumber;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Private and called only from bind, after each of the twenty-three lookups has returned a view;
   * the parameter order matches the field order and the argument list in bind.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTermsConditions,
      @NonNull AppCompatEditText contact, @NonNull AppCompatEditText email,
      @NonNull Button emailSignUpButton, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageView ibViewPassword, @NonNull ImageView imgMobile,
      @NonNull LinearLayout llEmailPassword, @NonNull LinearLayout llTermsConditions,
      @NonNull ScrollView loginForm, @NonNull AppCompatEditText password,
      @NonNull AppCompatEditText referral, @NonNull RelativeLayout rlContact,
      @NonNull LinearLayout rlCountryCode, @NonNull RelativeLayout rlPassword,
      @NonNull TextView signInTV, @NonNull CountryCodePicker tvCountryCode,
      @NonNull TextView tvErrorPhoneNumber, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTermsConditions, @NonNull TextView tvTitle,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.cbTermsConditions = cbTermsConditions;
    this.contact = contact;
    this.email = email;
    this.emailSignUpButton = emailSignUpButton;
    this.ibBack = ibBack;
    this.ibViewPassword = ibViewPassword;
    this.imgMobile = imgMobile;
    this.llEmailPassword = llEmailPassword;
    this.llTermsConditions = llTermsConditions;
    this.loginForm = loginForm;
    this.password = password;
    this.referral = referral;
    this.rlContact = rlContact;
    this.rlCountryCode = rlCountryCode;
    this.rlPassword = rlPassword;
    this.signInTV = signInTV;
    this.tvCountryCode = tvCountryCode;
    this.tvErrorPhoneNumber = tvErrorPhoneNumber;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubtitle = tvSubtitle;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root itself. Attaching, when asked, is
    // done by the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below, skipping the constructor.
    // Lookups run top to bottom, so if both contact and username were absent, the error names
    // contact, the earlier one, and username is not checked.
    missingId: {
      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatEditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The resource id is email_sign_up_button while the field is emailSignUpButton, and the
      // error message uses the resource name, so a missing button here reads as
      // com.mivalio:id/email_sign_up_button.
      id = R.id.email_sign_up_button;
      Button emailSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignUpButton == null) {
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

      id = R.id.imgMobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.llEmailPassword;
      LinearLayout llEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (llEmailPassword == null) {
        break missingId;
      }

      id = R.id.llTermsConditions;
      LinearLayout llTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.referral;
      AppCompatEditText referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.rlContact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      LinearLayout rlCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.rlPassword;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.signInTV;
      TextView signInTV = ViewBindings.findChildViewById(rootView, id);
      if (signInTV == null) {
        break missingId;
      }

      // The generic lookup returns whatever view has this id, and the assignment casts it to
      // CountryCodePicker, throwing ClassCastException if the layout holds another type there.
      id = R.id.tvCountryCode;
      CountryCodePicker tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvErrorPhoneNumber;
      TextView tvErrorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; rootView itself is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivitySignUpBinding((LinearLayout) rootView, cbTermsConditions, contact, email,
          emailSignUpButton, ibBack, ibViewPassword, imgMobile, llEmailPassword, llTermsConditions,
          loginForm, password, referral, rlContact, rlCountryCode, rlPassword, signInTV,
          tvCountryCode, tvErrorPhoneNumber, tvPrivacyPolicy, tvSubtitle, tvTermsConditions,
          tvTitle, username);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a name
    // such as com.mivalio:id/login_form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
