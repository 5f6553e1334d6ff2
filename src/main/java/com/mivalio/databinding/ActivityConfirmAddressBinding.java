/*
 * Binds the activity_confirm_address layout to typed fields on a RelativeLayout root: four
 * EditText inputs, three RelativeLayout choices inside a LinearLayout, their text views, a plain
 * View, and an included header held as a LayoutHeaderCommonNewBinding. A caller gets an instance
 * from either inflate overload or from bind on an existing root. bind runs eighteen lookups in a
 * fixed order and calls the private constructor only when all of them succeed; otherwise it
 * throws, naming the first missing id.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etFlat;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final EditText etLandmark;

  @NonNull
  public final LinearLayout llAddressType;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFlatNumber;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLandmark;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWork;

  /**
   * The binding made from the view with id vConfirmAddress; the raw view is not kept as a field.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding vConfirmAddress;

  /**
   * Typed only as View, so bind accepts whatever view type carries the id vwLabel.
   */
  @NonNull
  public final View vwLabel;

  /**
   * Private, so every instance has passed bind's null checks; the constructor only stores its
   * nineteen arguments.
   */
  private ActivityConfirmAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etFlat, @NonNull EditText etLabel,
      @NonNull EditText etLandmark, @NonNull LinearLayout llAddressType,
      @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlOther,
      @NonNull RelativeLayout rlWork, @NonNull TextView tvAddress, @NonNull TextView tvConfirm,
      @NonNull TextView tvFlatNumber, @NonNull TextView tvHome, @NonNull TextView tvLabel,
      @NonNull TextView tvLandmark, @NonNull TextView tvOther, @NonNull TextView tvWork,
      @NonNull LayoutHeaderCommonNewBinding vConfirmAddress, @NonNull View vwLabel) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etFlat = etFlat;
    this.etLabel = etLabel;
    this.etLandmark = etLandmark;
    this.llAddressType = llAddressType;
    this.rlHome = rlHome;
    this.rlOther = rlOther;
    this.rlWork = rlWork;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvFlatNumber = tvFlatNumber;
    this.tvHome = tvHome;
    this.tvLabel = tvLabel;
    this.tvLandmark = tvLandmark;
    this.tvOther = tvOther;
    this.tvWork = tvWork;
    this.vConfirmAddress = vConfirmAddress;
    this.vwLabel = vwLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the layout itself; when attachToParent
    // is true the addView below needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view ends the lookups at once; with etAddress found and etFlat absent, id holds
   * R.id.etFlat and the message ends in id/etFlat, whatever else is also missing.
   */
  @NonNull
  public static ActivityConfirmAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etFlat;
      EditText etFlat = ViewBindings.findChildViewById(rootView, id);
      if (etFlat == null) {
        break missingId;
      }

      id = R.id.etLabel;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.llAddressType;
      LinearLayout llAddressType = ViewBindings.findChildViewById(rootView, id);
      if (llAddressType == null) {
        break missingId;
      }

      id = R.id.rlHome;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rlWork;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFlatNumber;
      TextView tvFlatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlatNumber == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      TextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.vConfirmAddress;
      View vConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmAddress == null) {
        break missingId;
      }
      // Wrapped after the null check and before the vwLabel lookup, so if vwLabel is then missing,
      // this header binding is discarded and bind throws.
      LayoutHeaderCommonNewBinding binding_vConfirmAddress = LayoutHeaderCommonNewBinding.bind(vConfirmAddress);

      id = R.id.vwLabel;
      View vwLabel = ViewBindings.findChildViewById(rootView, id);
      if (vwLabel == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast needs the root given to bind to
      // be a RelativeLayout, or ClassCastException follows.
      return new ActivityConfirmAddressBinding((RelativeLayout) rootView, etAddress, etFlat,
          etLabel, etLandmark, llAddressType, rlHome, rlOther, rlWork, tvAddress, tvConfirm,
          tvFlatNumber, tvHome, tvLabel, tvLandmark, tvOther, tvWork, binding_vConfirmAddress,
          vwLabel);
    }
    // getResourceName converts the stored numeric id to its resource name for the message; the
    // thrown type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
