/*
 * Holds typed references to the views of the activity_otp layout under a RelativeLayout root: four
 * AppCompatEditText fields etOTP1 to etOTP4, a back button, a done Button, and text views for the
 * title, change number and resend. Callers inflate through either inflate method or call bind on
 * an existing root. bind resolves all nine children by id in field order and throws for the first
 * absent one, so every field of a returned binding is non-null.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etOTP1;

  @NonNull
  public final AppCompatEditText etOTP2;

  @NonNull
  public final AppCompatEditText etOTP3;

  @NonNull
  public final AppCompatEditText etOTP4;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final TextView tvChangeNumber;

  /**
   * Declared as Button. Code that treats it only as a TextView still works, because Button extends
   * TextView.
   */
  @NonNull
  public final Button tvDoneOTP;

  @NonNull
  public final TextView tvResendOTP;

  @NonNull
  public final TextView tvTitle;

  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etOTP1,
      @NonNull AppCompatEditText etOTP2, @NonNull AppCompatEditText etOTP3,
      @NonNull AppCompatEditText etOTP4, @NonNull AppCompatImageButton ibBack,
      @NonNull TextView tvChangeNumber, @NonNull Button tvDoneOTP, @NonNull TextView tvResendOTP,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOTP1 = etOTP1;
    this.etOTP2 = etOTP2;
    this.etOTP3 = etOTP3;
    this.etOTP4 = etOTP4;
    this.ibBack = ibBack;
    this.tvChangeNumber = tvChangeNumber;
    this.tvDoneOTP = tvDoneOTP;
    this.tvResendOTP = tvResendOTP;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and the caller places
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from parent but
    // leaves attaching to the check below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null breaks out with id set to it,
      // so views after it are never searched.
      id = R.id.etOTP1;
      AppCompatEditText etOTP1 = ViewBindings.findChildViewById(rootView, id);
      if (etOTP1 == null) {
        break missingId;
      }

      id = R.id.etOTP2;
      AppCompatEditText etOTP2 = ViewBindings.findChildViewById(rootView, id);
      if (etOTP2 == null) {
        break missingId;
      }

      id = R.id.etOTP3;
      AppCompatEditText etOTP3 = ViewBindings.findChildViewById(rootView, id);
      if (etOTP3 == null) {
        break missingId;
      }

      id = R.id.etOTP4;
      AppCompatEditText etOTP4 = ViewBindings.findChildViewById(rootView, id);
      if (etOTP4 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvChangeNumber;
      TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tvDoneOTP;
      Button tvDoneOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneOTP == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      TextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise ClassCastException is
      // thrown, even when all nine children exist.
      return new ActivityOtpBinding((RelativeLayout) rootView, etOTP1, etOTP2, etOTP3, etOTP4,
          ibBack, tvChangeNumber, tvDoneOTP, tvResendOTP, tvTitle);
    }
    // The resource name of the first missing id goes into the NullPointerException message. For
    // example, it names tvResendOTP when etOTP1 through tvDoneOTP were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
