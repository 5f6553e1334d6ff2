/*
 * Wraps a LinearLayout form of switch, edit fields, image, country code picker and nested
 * containers so callers can reach each view through a final field instead of repeated id lookups.
 * Both inflate overloads inflate the layout and end in bind, and bind can also take a root that
 * was inflated elsewhere. Bind resolves nineteen child views by id in a fixed order and takes the
 * twentieth field from the root itself. If any lookup fails it throws before construction, so any
 * instance that exists has every field set.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

/**
 * Holds twenty public view references plus the root, all final and fixed at construction; the
 * class adds no listeners and keeps no other state.
 */
public final class LayoutCustomTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llTaskView because bind passes the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cbOrderNow;

  @NonNull
  public final MaterialEditText etEndDataTime;

  @NonNull
  public final MaterialEditText etStartDateTime;

  @NonNull
  public final MaterialEditText etTaskDetailsAddress;

  @NonNull
  public final MaterialEditText etTaskDetailsCapacity;

  @NonNull
  public final MaterialEditText etTaskDetailsEmail;

  @NonNull
  public final MaterialEditText etTaskDetailsName;

  @NonNull
  public final MaterialEditText etTaskDetailsPhone;

  @NonNull
  public final AppCompatImageView ivTaskDetails;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llTaskCustomFields;

  @NonNull
  public final LinearLayout llTaskDetailsChild;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it and
   * getRoot() always refer to one object.
   */
  @NonNull
  public final LinearLayout llTaskView;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPickupTime;

  @NonNull
  public final RelativeLayout rlTaskDetailsHeader;

  @NonNull
  public final CountryCodePicker tvCountryCode;

  @NonNull
  public final TextView tvTaskDetailsHeader;

  @NonNull
  public final TextView tvTaskDetailsRemove;

  @NonNull
  public final TextView tvTaskPhoneText;

  /**
   * Private, so bind is the only path to an instance; it only stores the references and checks
   * nothing itself, which relies on bind having already rejected any missing view.
   */
  private LayoutCustomTaskBinding(@NonNull LinearLayout rootView, @NonNull Switch cbOrderNow,
      @NonNull MaterialEditText etEndDataTime, @NonNull MaterialEditText etStartDateTime,
      @NonNull MaterialEditText etTaskDetailsAddress, @NonNull MaterialEditText etTaskDetailsCapacity,
      @NonNull MaterialEditText etTaskDetailsEmail, @NonNull MaterialEditText etTaskDetailsName,
      @NonNull MaterialEditText etTaskDetailsPhone, @NonNull AppCompatImageView ivTaskDetails,
      @NonNull LinearLayout llCountryCode, @NonNull LinearLayout llTaskCustomFields,
      @NonNull LinearLayout llTaskDetailsChild, @NonNull LinearLayout llTaskView,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPickupTime,
      @NonNull RelativeLayout rlTaskDetailsHeader, @NonNull CountryCodePicker tvCountryCode,
      @NonNull TextView tvTaskDetailsHeader, @NonNull TextView tvTaskDetailsRemove,
      @NonNull TextView tvTaskPhoneText) {
    this.rootView = rootView;
    this.cbOrderNow = cbOrderNow;
    this.etEndDataTime = etEndDataTime;
    this.etStartDateTime = etStartDateTime;
    this.etTaskDetailsAddress = etTaskDetailsAddress;
    this.etTaskDetailsCapacity = etTaskDetailsCapacity;
    this.etTaskDetailsEmail = etTaskDetailsEmail;
    this.etTaskDetailsName = etTaskDetailsName;
    this.etTaskDetailsPhone = etTaskDetailsPhone;
    this.ivTaskDetails = ivTaskDetails;
    this.llCountryCode = llCountryCode;
    this.llTaskCustomFields = llTaskCustomFields;
    this.llTaskDetailsChild = llTaskDetailsChild;
    this.llTaskView = llTaskView;
    this.rlPhone = rlPhone;
    this.rlPickupTime = rlPickupTime;
    this.rlTaskDetailsHeader = rlTaskDetailsHeader;
    this.tvCountryCode = tvCountryCode;
    this.tvTaskDetailsHeader = tvTaskDetailsHeader;
    this.tvTaskDetailsRemove = tvTaskDetailsRemove;
    this.tvTaskPhoneText = tvTaskPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it; attaching is
    // left to the step below so bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_custom_task, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in declaration order and stops at the first miss, so a layout missing
   * two views reports only the earlier one, for example etEndDataTime before rlPhone.
   */
  @NonNull
  public static LayoutCustomTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it still holds the id that failed and
      // the message below can name it.
      id = R.id.cbOrderNow;
      // findChildViewById searches the views below rootView, not rootView itself, which is why the
      // root's own field is filled by a cast rather than by this kind of lookup.
      Switch cbOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderNow == null) {
        break missingId;
      }

      id = R.id.etEndDataTime;
      MaterialEditText etEndDataTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndDataTime == null) {
        break missingId;
      }

      id = R.id.etStartDateTime;
      MaterialEditText etStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateTime == null) {
        break missingId;
      }

      id = R.id.etTaskDetailsAddress;
      MaterialEditText etTaskDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDetailsAddress == null) {
        break missingId;
      }

      id = R.id.etTaskDetailsCapacity;
      MaterialEditText etTaskDetailsCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDetailsCapacity == null) {
        break missingId;
      }

      id = R.id.etTaskDetailsEmail;
      MaterialEditText etTaskDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDetailsEmail == null) {
        break missingId;
      }

      id = R.id.etTaskDetailsName;
      MaterialEditText etTaskDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDetailsName == null) {
        break missingId;
      }

      id = R.id.etTaskDetailsPhone;
      MaterialEditText etTaskDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDetailsPhone == null) {
        break missingId;
      }

      id = R.id.ivTaskDetails;
      AppCompatImageView ivTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDetails == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.llTaskCustomFields;
      LinearLayout llTaskCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCustomFields == null) {
        break missingId;
      }

      id = R.id.llTaskDetailsChild;
      LinearLayout llTaskDetailsChild = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDetailsChild == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, so a wrong root type fails
      // here instead of with the missing-view message.
      LinearLayout llTaskView = (LinearLayout) rootView;

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlPickupTime;
      RelativeLayout rlPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupTime == null) {
        break missingId;
      }

      id = R.id.rlTaskDetailsHeader;
      RelativeLayout rlTaskDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      CountryCodePicker tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsHeader;
      TextView tvTaskDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tvTaskDetailsRemove;
      TextView tvTaskDetailsRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailsRemove == null) {
        break missingId;
      }

      id = R.id.tvTaskPhoneText;
      TextView tvTaskPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPhoneText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null, so every constructor argument
      // is a real view.
      return new LayoutCustomTaskBinding((LinearLayout) rootView, cbOrderNow, etEndDataTime,
          etStartDateTime, etTaskDetailsAddress, etTaskDetailsCapacity, etTaskDetailsEmail,
          etTaskDetailsName, etTaskDetailsPhone, ivTaskDetails, llCountryCode, llTaskCustomFields,
          llTaskDetailsChild, llTaskView, rlPhone, rlPickupTime, rlTaskDetailsHeader, tvCountryCode,
          tvTaskDetailsHeader, tvTaskDetailsRemove, tvTaskPhoneText);
    }
    // getResourceName turns the numeric id into its full resource name, so if llCountryCode were
    // absent the message would carry the package, the type id and the entry llCountryCode rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
