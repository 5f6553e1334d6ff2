/*
 * Wraps the view tree of the profile layout, R.layout.activity_profile, and holds typed references
 * to 29 of its views and included sub-layouts so callers skip repeated id lookups. A caller gets
 * an instance either from inflate, which builds the tree and then hands it to bind, or by calling
 * bind on a tree it already has. bind resolves each id in a fixed order and throws on the first
 * one it cannot find, so every public field of a returned instance is non-null. Beyond these
 * references, fixed at construction, the object keeps no state.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; the constructor is
 * private, so bind is the only way to obtain an instance.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower FrameLayout type; bind casts the
   * passed view to FrameLayout, so a layout whose top view is some other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the included header by its id and wraps
   * it with LayoutHeaderCommonNewBinding.bind before storing it here.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding activityProfileHeader;

  @NonNull
  public final Button btnChangeLanguage;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final AppCompatImageButton btnEditProfile;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialEditText etEmail;

  @NonNull
  public final MaterialEditText etName;

  @NonNull
  public final MaterialEditText etPhone;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivBackgroundImg;

  @NonNull
  public final ImageView ivCustomerImage;

  /**
   * This field and llMainLanguage are two separate LayoutLanguageBinding objects, each built in
   * bind from a different included view found under its own id.
   */
  @NonNull
  public final LayoutLanguageBinding layoutSettingsLanguage;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LayoutLanguageBinding llMainLanguage;

  @NonNull
  public final LinearLayout llParentLayout;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final ProgressBar pbCustomerImage;

  @NonNull
  public final LinearLayout rlCountryCode;

  @NonNull
  public final RelativeLayout rlFleetImage;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CountryCodePicker tvCountryCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final View viewCenter;

  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutHeaderCommonNewBinding activityProfileHeader, @NonNull Button btnChangeLanguage,
      @NonNull Button btnChangePassword, @NonNull AppCompatImageButton btnEditProfile,
      @NonNull RelativeLayout container, @NonNull MaterialEditText etEmail,
      @NonNull MaterialEditText etName, @NonNull MaterialEditText etPhone,
      @NonNull ImageView ivAddImage, @NonNull ImageView ivBackgroundImg,
      @NonNull ImageView ivCustomerImage, @NonNull LayoutLanguageBinding layoutSettingsLanguage,
      @NonNull LinearLayout llEditProfile, @NonNull LayoutLanguageBinding llMainLanguage,
      @NonNull LinearLayout llParentLayout, @NonNull LinearLayout llPhoneNumber,
      @NonNull ProgressBar pbCustomerImage, @NonNull LinearLayout rlCountryCode,
      @NonNull RelativeLayout rlFleetImage, @NonNull RelativeLayout rlMainLayout,
      @NonNull ScrollView scrollView, @NonNull CountryCodePicker tvCountryCode,
      @NonNull TextView tvEmail, @NonNull TextView tvMoreInfo, @NonNull TextView tvName,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvPhoneNumber, @NonNull View vOverlay,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.activityProfileHeader = activityProfileHeader;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnChangePassword = btnChangePassword;
    this.btnEditProfile = btnEditProfile;
    this.container = container;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAddImage = ivAddImage;
    this.ivBackgroundImg = ivBackgroundImg;
    this.ivCustomerImage = ivCustomerImage;
    this.layoutSettingsLanguage = layoutSettingsLanguage;
    this.llEditProfile = llEditProfile;
    this.llMainLanguage = llMainLanguage;
    this.llParentLayout = llParentLayout;
    this.llPhoneNumber = llPhoneNumber;
    this.pbCustomerImage = pbCustomerImage;
    this.rlCountryCode = rlCountryCode;
    this.rlFleetImage = rlFleetImage;
    this.rlMainLayout = rlMainLayout;
    this.scrollView = scrollView;
    this.tvCountryCode = tvCountryCode;
    this.tvEmail = tvEmail;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vOverlay = vOverlay;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root LayoutParams are not resolved against any container,
    // and the caller must attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the value handed to bind
    // is the layout's own top view and not the parent; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block is left with break on the first null lookup; falling out of it skips the
    // return and reaches the throw below with id still naming the view that was absent.
    missingId: {
      id = R.id.activity_profile_header;
      // findChildViewById returns its result as the declared local type, so a view that exists
      // under this id but has another class fails with ClassCastException instead of the
      // missing-view error.
      View activityProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileHeader == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, so any failure raised inside
      // LayoutHeaderCommonNewBinding.bind surfaces before the later ids in this method are
      // checked.
      LayoutHeaderCommonNewBinding binding_activityProfileHeader = LayoutHeaderCommonNewBinding.bind(activityProfileHeader);

      id = R.id.btnChangeLanguage;
      Button btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      AppCompatImageButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etEmail;
      MaterialEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      MaterialEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      MaterialEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivBackgroundImg;
      ImageView ivBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImg == null) {
        break missingId;
      }

      id = R.id.ivCustomerImage;
      ImageView ivCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerImage == null) {
        break missingId;
      }

      id = R.id.layoutSettingsLanguage;
      View layoutSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsLanguage == null) {
        break missingId;
      }
      LayoutLanguageBinding binding_layoutSettingsLanguage = LayoutLanguageBinding.bind(layoutSettingsLanguage);

      id = R.id.llEditProfile;
      LinearLayout llEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.llMainLanguage;
      View llMainLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llMainLanguage == null) {
        break missingId;
      }
      LayoutLanguageBinding binding_llMainLanguage = LayoutLanguageBinding.bind(llMainLanguage);

      id = R.id.llParentLayout;
      LinearLayout llParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llParentLayout == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pbCustomerImage;
      ProgressBar pbCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (pbCustomerImage == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      LinearLayout rlCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.rlFleetImage;
      RelativeLayout rlFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (rlFleetImage == null) {
        break missingId;
      }

      id = R.id.rlMainLayout;
      RelativeLayout rlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      CountryCodePicker tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments follow the constructor's parameter
      // order, which is alphabetical by field name after the root; many neighbours share a type
      // (five TextViews in a row near the end), so a swapped pair would still compile, and adding
      // a view means editing the field, the constructor and this call together.
      return new ActivityProfileBinding((FrameLayout) rootView, binding_activityProfileHeader,
          btnChangeLanguage, btnChangePassword, btnEditProfile, container, etEmail, etName, etPhone,
          ivAddImage, ivBackgroundImg, ivCustomerImage, binding_layoutSettingsLanguage, llEditProfile,
          binding_llMainLanguage, llParentLayout, llPhoneNumber, pbCustomerImage, rlCountryCode,
          rlFleetImage, rlMainLayout, scrollView, tvCountryCode, tvEmail, tvMoreInfo, tvName,
          tvPhoneLabel, tvPhoneNumber, vOverlay, viewCenter);
    }
    // getResourceName yields the qualified name in package:type/entry form; for example, if
    // btnChangePassword is absent, id still holds R.id.btnChangePassword and the message ends with
    // id/btnChangePassword.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception lets inflate and other callers skip a try block, and the message
    // carries the readable name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
