/*
 * Binds the activity_signup_custom_field layout, rooted at a LinearLayout, to typed references for
 * its continue button, a recycler view, a nested scroll view, layouts and labels, plus a nested
 * binding for an embedded review section. inflate creates the view tree and calls bind. bind finds
 * each child by id in order and throws naming the first one absent; otherwise it passes everything
 * to the private constructor. The review section is handled differently: bind finds its root view,
 * then obtains a LayoutReviewUiBinding for it from LayoutReviewUiBinding.bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivitySignupCustomFieldBinding implements ViewBinding {
  /**
   * Holds the root handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llCustomFields;

  @NonNull
  public final RelativeLayout rlEnterInformation;

  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final NestedScrollView swScrollView;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRequiredCustomField;

  /**
   * Holds a LayoutReviewUiBinding built from the view with id vReviewScreen, rather than that view
   * itself.
   */
  @NonNull
  public final LayoutReviewUiBinding vReviewScreen;

  /**
   * Private and reached only through bind, once all nine lookups have succeeded and the nested
   * review binding has been built.
   */
  private ActivitySignupCustomFieldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llCustomFields, @NonNull RelativeLayout rlEnterInformation,
      @NonNull RecyclerView rvCustomFields, @NonNull NestedScrollView swScrollView,
      @NonNull TextView tvLogout, @NonNull TextView tvRequiredCustomField,
      @NonNull LayoutReviewUiBinding vReviewScreen) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llBottomButtons = llBottomButtons;
    this.llCustomFields = llCustomFields;
    this.rlEnterInformation = rlEnterInformation;
    this.rvCustomFields = rvCustomFields;
    this.swScrollView = swScrollView;
    this.tvLogout = tvLogout;
    this.tvRequiredCustomField = tvRequiredCustomField;
    this.vReviewScreen = vReviewScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. parent, when given, supplies
    // layout params, and it receives the root through addView only if attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_signup_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupCustomFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any lookup that comes back null breaks to the throw below with id left at that lookup's
    // value, so the nine checks stop at the first absent view.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llCustomFields;
      LinearLayout llCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (llCustomFields == null) {
        break missingId;
      }

      id = R.id.rlEnterInformation;
      RelativeLayout rlEnterInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterInformation == null) {
        break missingId;
      }

      id = R.id.rvCustomFields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
        break missingId;
      }

      id = R.id.swScrollView;
      NestedScrollView swScrollView = ViewBindings.findChildViewById(rootView, id);
      if (swScrollView == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvRequiredCustomField;
      TextView tvRequiredCustomField = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredCustomField == null) {
        break missingId;
      }

      id = R.id.vReviewScreen;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built in the next step.
      View vReviewScreen = ViewBindings.findChildViewById(rootView, id);
      if (vReviewScreen == null) {
        break missingId;
      }
      // Runs only after the presence check above, so LayoutReviewUiBinding.bind receives a
      // non-null view. Anything it throws is not caught in this method and leaves it before the
      // constructor runs.
      LayoutReviewUiBinding binding_vReviewScreen = LayoutReviewUiBinding.bind(vReviewScreen);

      // Receives the nested binding in place of the raw review view; rootView is cast to
      // LinearLayout here and throws ClassCastException for any other root type.
      return new ActivitySignupCustomFieldBinding((LinearLayout) rootView, btnContinue,
          llBottomButtons, llCustomFields, rlEnterInformation, rvCustomFields, swScrollView,
          tvLogout, tvRequiredCustomField, binding_vReviewScreen);
    }
    // Converts the failing id to a full resource name, for example com.mivalio:id/vReviewScreen
    // when the review section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
