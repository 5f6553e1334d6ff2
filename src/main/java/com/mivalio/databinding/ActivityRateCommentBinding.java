/*
 * Wraps the view tree of the rating and feedback layout, R.layout.activity_rate_comment, and gives
 * callers 27 typed references to its views. inflate builds the tree and passes it to bind; bind
 * can also be called on a tree that already exists. bind looks each id up in alphabetical order
 * and throws at the first one it cannot find, so a returned instance has every field set. Unlike a
 * binding with includes, every field here is a plain view found directly under the root.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;
import com.mivalio.plugin.SimpleRatingBar;

/**
 * The private constructor leaves bind as the single path to an instance, and getRoot exposes the
 * top view through the ViewBinding interface.
 */
public final class ActivityRateCommentBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose top element is another class
   * fails with ClassCastException after every lookup has already passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialEditText etFeedback;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ImageView ivFleetImage;

  @NonNull
  public final LinearLayout llAddTipView;

  /**
   * A SimpleRatingBar from the app's plugin package rather than the platform RatingBar; the lookup
   * only checks that a view with this id exists and has this class.
   */
  @NonNull
  public final SimpleRatingBar rbRate;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlFleetImage;

  @NonNull
  public final RelativeLayout rlHeaderTextOption;

  @NonNull
  public final RelativeLayout rlPromoHeader;

  /**
   * Typed as NestedScrollView here, while the profile binding reads an id of the same name as a
   * ScrollView; R ids are app-wide, and each bind searches only below its own root, so the two
   * layouts never clash.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddTip;

  @NonNull
  public final TextView tvClarity;

  @NonNull
  public final TextView tvEffort;

  @NonNull
  public final TextView tvFleetImage;

  @NonNull
  public final TextView tvFleetName;

  @NonNull
  public final TextView tvFreindliness;

  @NonNull
  public final TextView tvHeaderOption;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProfessionalism;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTipLabel;

  @NonNull
  public final TextView tvTipOther;

  @NonNull
  public final TextView tvknowledge;

  private ActivityRateCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull MaterialEditText etFeedback, @NonNull AppCompatImageButton ibBack,
      @NonNull ImageView ivFleetImage, @NonNull LinearLayout llAddTipView,
      @NonNull SimpleRatingBar rbRate, @NonNull RelativeLayout rlActionBar,
      @NonNull RelativeLayout rlFleetImage, @NonNull RelativeLayout rlHeaderTextOption,
      @NonNull RelativeLayout rlPromoHeader, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddTip, @NonNull TextView tvClarity, @NonNull TextView tvEffort,
      @NonNull TextView tvFleetImage, @NonNull TextView tvFleetName,
      @NonNull TextView tvFreindliness, @NonNull TextView tvHeaderOption,
      @NonNull TextView tvHeading, @NonNull TextView tvOther, @NonNull TextView tvProfessionalism,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTipLabel, @NonNull TextView tvTipOther, @NonNull TextView tvknowledge) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.ibBack = ibBack;
    this.ivFleetImage = ivFleetImage;
    this.llAddTipView = llAddTipView;
    this.rbRate = rbRate;
    this.rlActionBar = rlActionBar;
    this.rlFleetImage = rlFleetImage;
    this.rlHeaderTextOption = rlHeaderTextOption;
    this.rlPromoHeader = rlPromoHeader;
    this.scrollView = scrollView;
    this.tvAddTip = tvAddTip;
    this.tvClarity = tvClarity;
    this.tvEffort = tvEffort;
    this.tvFleetImage = tvFleetImage;
    this.tvFleetName = tvFleetName;
    this.tvFreindliness = tvFreindliness;
    this.tvHeaderOption = tvHeaderOption;
    this.tvHeading = tvHeading;
    this.tvOther = tvOther;
    this.tvProfessionalism = tvProfessionalism;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTipLabel = tvTipLabel;
    this.tvTipOther = tvTipOther;
    this.tvknowledge = tvknowledge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned root equal to this
    // layout's RelativeLayout; passing attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rate_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break jumps past the return to the error path, with id left holding the lookup that came
    // back null; no later id is tried after the first failure.
    missingId: {
      id = R.id.btnSubmit;
      // The generic result is converted to Button at this assignment, so a view with this id but
      // another class throws ClassCastException here rather than reaching the missing-view
      // message.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      MaterialEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivFleetImage;
      ImageView ivFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFleetImage == null) {
        break missingId;
      }

      id = R.id.llAddTipView;
      LinearLayout llAddTipView = ViewBindings.findChildViewById(rootView, id);
      if (llAddTipView == null) {
        break missingId;
      }

      id = R.id.rbRate;
      SimpleRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlFleetImage;
      RelativeLayout rlFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (rlFleetImage == null) {
        break missingId;
      }

      id = R.id.rlHeaderTextOption;
      RelativeLayout rlHeaderTextOption = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTextOption == null) {
        break missingId;
      }

      id = R.id.rlPromoHeader;
      RelativeLayout rlPromoHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddTip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tvClarity;
      TextView tvClarity = ViewBindings.findChildViewById(rootView, id);
      if (tvClarity == null) {
        break missingId;
      }

      id = R.id.tvEffort;
      TextView tvEffort = ViewBindings.findChildViewById(rootView, id);
      if (tvEffort == null) {
        break missingId;
      }

      id = R.id.tvFleetImage;
      TextView tvFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetImage == null) {
        break missingId;
      }

      id = R.id.tvFleetName;
      TextView tvFleetName = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetName == null) {
        break missingId;
      }

      id = R.id.tvFreindliness;
      TextView tvFreindliness = ViewBindings.findChildViewById(rootView, id);
      if (tvFreindliness == null) {
        break missingId;
      }

      id = R.id.tvHeaderOption;
      TextView tvHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOption == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvProfessionalism;
      TextView tvProfessionalism = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalism == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tvTipLabel;
      TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }

      id = R.id.tvTipOther;
      TextView tvTipOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOther == null) {
        break missingId;
      }

      id = R.id.tvknowledge;
      TextView tvknowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvknowledge == null) {
        break missingId;
      }

      // Sixteen TextView arguments follow one another, so only their order ties each view to its
      // field; it must stay in step with the constructor's parameter list whenever a view is added
      // or removed.
      return new ActivityRateCommentBinding((RelativeLayout) rootView, btnSubmit, etFeedback,
          ibBack, ivFleetImage, llAddTipView, rbRate, rlActionBar, rlFleetImage, rlHeaderTextOption,
          rlPromoHeader, scrollView, tvAddTip, tvClarity, tvEffort, tvFleetImage, tvFleetName,
          tvFreindliness, tvHeaderOption, tvHeading, tvOther, tvProfessionalism, tvTip1, tvTip2,
          tvTip3, tvTipLabel, tvTipOther, tvknowledge);
    }
    // For example, if tvTip2 is missing, id still holds R.id.tvTip2, getResourceName returns the
    // package:type/entry name, and the message ends with id/tvTip2.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception flows straight through inflate to whoever requested the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
