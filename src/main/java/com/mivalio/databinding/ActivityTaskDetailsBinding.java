/*
 * Binds the activity_task_details layout to typed references for 41 child views plus its
 * RelativeLayout root. Both inflate overloads end in the three-argument one, which inflates the
 * layout without attaching it, attaches it by hand if asked, and hands the root to bind. bind
 * looks up every required id under the root in a fixed order, then passes them all to the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the id. Every
 * reference is final and set once, so a binding always describes the one view tree it was built
 * from.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mivalio.R;
import com.mivalio.plugin.NonSwipableViewPager;

/**
 * Holds the looked-up views for a single inflated tree. The constructor is private, so instances
 * come only from bind, directly or through inflate. Implementing ViewBinding makes getRoot the
 * shared way to reach the tree's top view.
 */
public final class ActivityTaskDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the inflated root to RelativeLayout, so
   * the layout's top element must be a RelativeLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelRide;

  @NonNull
  public final Button btnRateRide;

  @NonNull
  public final Button btnReRide;

  @NonNull
  public final CardView cvChangTask;

  @NonNull
  public final CardView cvTaskTime;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView imgTrackIcon;

  @NonNull
  public final AppCompatImageView ivFleetImage;

  @NonNull
  public final LinearLayout llButtonsLayout;

  /**
   * The prefix suggests a LinearLayout, but the view under this id is typed and cast as a
   * RelativeLayout. Changing the element in XML means changing this type, the constructor
   * parameter and the lookup in bind together.
   */
  @NonNull
  public final RelativeLayout llCurrentLocation;

  @NonNull
  public final LinearLayout llDetailsLayout;

  @NonNull
  public final LinearLayout llDriverDetails;

  @NonNull
  public final LinearLayout llFleetActionButtons;

  @NonNull
  public final LinearLayout llFleetDetailLayout;

  @NonNull
  public final LinearLayout llFleetDistance;

  /**
   * Typed as the project's own NonSwipableViewPager. The view under the pager id must be that
   * class or a subclass, or the lookup fails its cast.
   */
  @NonNull
  public final NonSwipableViewPager pager;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlCancelRateBtns;

  @NonNull
  public final RelativeLayout rlFleetImage;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlReBtns;

  @NonNull
  public final RelativeLayout rlTaskDetails;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTrack;

  /**
   * The resource id is tab_layout; the snake_case name is turned into this camelCase field, as
   * with taskDetailsLlOtp and taskDetailsTvOtp below.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout taskDetailsLlOtp;

  @NonNull
  public final TextView taskDetailsTvOtp;

  /**
   * Declared as plain View rather than TextView, so any view class under this id is accepted.
   * Callers cannot use text methods on it without a cast of their own.
   */
  @NonNull
  public final View tvBtnSeparator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeTask;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFleetDistLabel;

  @NonNull
  public final TextView tvFleetDistTravelled;

  @NonNull
  public final TextView tvFleetName;

  @NonNull
  public final TextView tvFleetNotes;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSOSButton;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final View vFleet;

  @NonNull
  public final View vGradient;

  private ActivityTaskDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelRide,
      @NonNull Button btnRateRide, @NonNull Button btnReRide, @NonNull CardView cvChangTask,
      @NonNull CardView cvTaskTime, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageView imgTrackIcon, @NonNull AppCompatImageView ivFleetImage,
      @NonNull LinearLayout llButtonsLayout, @NonNull RelativeLayout llCurrentLocation,
      @NonNull LinearLayout llDetailsLayout, @NonNull LinearLayout llDriverDetails,
      @NonNull LinearLayout llFleetActionButtons, @NonNull LinearLayout llFleetDetailLayout,
      @NonNull LinearLayout llFleetDistance, @NonNull NonSwipableViewPager pager,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlCancelRateBtns,
      @NonNull RelativeLayout rlFleetImage, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlReBtns, @NonNull RelativeLayout rlTaskDetails,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTrack, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout taskDetailsLlOtp, @NonNull TextView taskDetailsTvOtp,
      @NonNull View tvBtnSeparator, @NonNull TextView tvCancel, @NonNull TextView tvChangeTask,
      @NonNull TextView tvContact, @NonNull TextView tvDistance, @NonNull TextView tvFleetDistLabel,
      @NonNull TextView tvFleetDistTravelled, @NonNull TextView tvFleetName,
      @NonNull TextView tvFleetNotes, @NonNull TextView tvHeading, @NonNull TextView tvSOSButton,
      @NonNull TextView tvTimeTaken, @NonNull View vFleet, @NonNull View vGradient) {
    this.rootView = rootView;
    this.btnCancelRide = btnCancelRide;
    this.btnRateRide = btnRateRide;
    this.btnReRide = btnReRide;
    this.cvChangTask = cvChangTask;
    this.cvTaskTime = cvTaskTime;
    this.ibBack = ibBack;
    this.imgTrackIcon = imgTrackIcon;
    this.ivFleetImage = ivFleetImage;
    this.llButtonsLayout = llButtonsLayout;
    this.llCurrentLocation = llCurrentLocation;
    this.llDetailsLayout = llDetailsLayout;
    this.llDriverDetails = llDriverDetails;
    this.llFleetActionButtons = llFleetActionButtons;
    this.llFleetDetailLayout = llFleetDetailLayout;
    this.llFleetDistance = llFleetDistance;
    this.pager = pager;
    this.rlActionBar = rlActionBar;
    this.rlCancelRateBtns = rlCancelRateBtns;
    this.rlFleetImage = rlFleetImage;
    this.rlMap = rlMap;
    this.rlReBtns = rlReBtns;
    this.rlTaskDetails = rlTaskDetails;
    this.rlTop = rlTop;
    this.rlTrack = rlTrack;
    this.tabLayout = tabLayout;
    this.taskDetailsLlOtp = taskDetailsLlOtp;
    this.taskDetailsTvOtp = taskDetailsTvOtp;
    this.tvBtnSeparator = tvBtnSeparator;
    this.tvCancel = tvCancel;
    this.tvChangeTask = tvChangeTask;
    this.tvContact = tvContact;
    this.tvDistance = tvDistance;
    this.tvFleetDistLabel = tvFleetDistLabel;
    this.tvFleetDistTravelled = tvFleetDistTravelled;
    this.tvFleetName = tvFleetName;
    this.tvFleetNotes = tvFleetNotes;
    this.tvHeading = tvHeading;
    this.tvSOSButton = tvSOSButton;
    this.tvTimeTaken = tvTimeTaken;
    this.vFleet = vFleet;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call. It is the view an activity would pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from. The root's layout_
    // attributes are therefore not turned into LayoutParams, and attaching is impossible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root. When parent is non-null it still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    // attachToParent true needs a non-null parent, because the next line dereferences it. The root
    // joins the parent with the LayoutParams produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Each findChildViewById result is assigned to a typed local, which inserts a cast. A view found
   * under the right id but of an unrelated class throws ClassCastException there, not the
   * missing-view NullPointerException below.
   */
  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into one jump past the return. Lookups run in
    // source order and stop at the first failure. For example, if btnCancelRide is found but
    // btnRateRide is not, id holds R.id.btnRateRide when the break runs, and none of the 39 later
    // lookups happen.
    missingId: {
      id = R.id.btnCancelRide;
      // Returns null when nothing with this id exists under rootView. That includes views left out
      // of a layout variant for some configuration, since every one of these 41 ids is required.
      Button btnCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRide == null) {
        break missingId;
      }

      id = R.id.btnRateRide;
      Button btnRateRide = ViewBindings.findChildViewById(rootView, id);
      if (btnRateRide == null) {
        break missingId;
      }

      id = R.id.btnReRide;
      Button btnReRide = ViewBindings.findChildViewById(rootView, id);
      if (btnReRide == null) {
        break missingId;
      }

      id = R.id.cvChangTask;
      CardView cvChangTask = ViewBindings.findChildViewById(rootView, id);
      if (cvChangTask == null) {
        break missingId;
      }

      id = R.id.cvTaskTime;
      CardView cvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTaskTime == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imgTrackIcon;
      AppCompatImageView imgTrackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackIcon == null) {
        break missingId;
      }

      id = R.id.ivFleetImage;
      AppCompatImageView ivFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFleetImage == null) {
        break missingId;
      }

      id = R.id.llButtonsLayout;
      LinearLayout llButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsLayout == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, matching the field's declared type even though the name
      // reads otherwise.
      id = R.id.llCurrentLocation;
      RelativeLayout llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocation == null) {
        break missingId;
      }

      id = R.id.llDetailsLayout;
      LinearLayout llDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsLayout == null) {
        break missingId;
      }

      id = R.id.llDriverDetails;
      LinearLayout llDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDriverDetails == null) {
        break missingId;
      }

      id = R.id.llFleetActionButtons;
      LinearLayout llFleetActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llFleetActionButtons == null) {
        break missingId;
      }

      id = R.id.llFleetDetailLayout;
      LinearLayout llFleetDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFleetDetailLayout == null) {
        break missingId;
      }

      id = R.id.llFleetDistance;
      LinearLayout llFleetDistance = ViewBindings.findChildViewById(rootView, id);
      if (llFleetDistance == null) {
        break missingId;
      }

      // The generic lookup casts to NonSwipableViewPager. A plain ViewPager in the XML would fail
      // here even though the id exists.
      id = R.id.pager;
      NonSwipableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlCancelRateBtns;
      RelativeLayout rlCancelRateBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelRateBtns == null) {
        break missingId;
      }

      id = R.id.rlFleetImage;
      RelativeLayout rlFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (rlFleetImage == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rlReBtns;
      RelativeLayout rlReBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlReBtns == null) {
        break missingId;
      }

      id = R.id.rlTaskDetails;
      RelativeLayout rlTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDetails == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTrack;
      RelativeLayout rlTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlTrack == null) {
        break missingId;
      }

      // The id constant keeps the XML spelling, tab_layout. Only the local and the field use the
      // camelCase form.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.task_details_ll_otp;
      LinearLayout taskDetailsLlOtp = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsLlOtp == null) {
        break missingId;
      }

      id = R.id.task_details_tv_otp;
      TextView taskDetailsTvOtp = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsTvOtp == null) {
        break missingId;
      }

      // No narrower type is asked for, so this check fails only when the id is absent.
      id = R.id.tvBtnSeparator;
      View tvBtnSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSeparator == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeTask;
      TextView tvChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTask == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFleetDistLabel;
      TextView tvFleetDistLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetDistLabel == null) {
        break missingId;
      }

      id = R.id.tvFleetDistTravelled;
      TextView tvFleetDistTravelled = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetDistTravelled == null) {
        break missingId;
      }

      id = R.id.tvFleetName;
      TextView tvFleetName = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetName == null) {
        break missingId;
      }

      id = R.id.tvFleetNotes;
      TextView tvFleetNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetNotes == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSOSButton;
      TextView tvSOSButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSButton == null) {
        break missingId;
      }

      id = R.id.tvTimeTaken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = R.id.vFleet;
      View vFleet = ViewBindings.findChildViewById(rootView, id);
      if (vFleet == null) {
        break missingId;
      }

      id = R.id.vGradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      // The root cast comes only after all 41 child lookups succeed. A layout whose top element is
      // not a RelativeLayout therefore fails with ClassCastException here, not earlier. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityTaskDetailsBinding((RelativeLayout) rootView, btnCancelRide, btnRateRide,
          btnReRide, cvChangTask, cvTaskTime, ibBack, imgTrackIcon, ivFleetImage, llButtonsLayout,
          llCurrentLocation, llDetailsLayout, llDriverDetails, llFleetActionButtons,
          llFleetDetailLayout, llFleetDistance, pager, rlActionBar, rlCancelRateBtns, rlFleetImage,
          rlMap, rlReBtns, rlTaskDetails, rlTop, rlTrack, tabLayout, taskDetailsLlOtp,
          taskDetailsTvOtp, tvBtnSeparator, tvCancel, tvChangeTask, tvContact, tvDistance,
          tvFleetDistLabel, tvFleetDistTravelled, tvFleetName, tvFleetNotes, tvHeading, tvSOSButton,
          tvTimeTaken, vFleet, vGradient);
    }
    // This is reached only through one of the breaks above, so id holds the first required view
    // that was not found. getResourceName gives the full "package:type/entry" form, for example
    // "com.mivalio:id/rlMap".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to the caller of bind, or of either inflate overload. Callers that inflate on demand
    // therefore see this exception whenever the layout and this class disagree about a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
