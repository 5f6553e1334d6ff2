/*
 * Holds typed references to the views of the activity_filter layout so callers reach them as
 * fields instead of looking them up by id. Both inflate overloads create the view tree from that
 * layout and pass its root to bind. bind finds each required child by id and calls the private
 * constructor only after all of them are found, so a layout lacking any one ends in a
 * NullPointerException rather than a half-filled object. An instance keeps nothing but these final
 * references, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Each public field is final and set once, so the references never change after bind
 * returns.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that class. A layout whose top
   * element is some other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine CheckBox fields down to cbUnassigned, like every other field here, are non-null once
   * bind succeeds. Their checked state lives in the views, not in this class.
   */
  @NonNull
  public final CheckBox cbAccepted;

  @NonNull
  public final CheckBox cbAssigned;

  @NonNull
  public final CheckBox cbCancelled;

  @NonNull
  public final CheckBox cbDeclined;

  @NonNull
  public final CheckBox cbFailed;

  @NonNull
  public final CheckBox cbInprogress;

  @NonNull
  public final CheckBox cbStarted;

  @NonNull
  public final CheckBox cbSuccessful;

  @NonNull
  public final CheckBox cbUnassigned;

  @NonNull
  public final ConstraintLayout clTaskState;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final ImageView ivTaskFilterSelected;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDateRange;

  @NonNull
  public final LinearLayout llSideView;

  @NonNull
  public final LinearLayout llTaskState;

  /**
   * Each of the seven RadioButton fields is looked up from the root on its own, separately from
   * rgDates, so whether they sit inside that group is settled by the layout alone.
   */
  @NonNull
  public final RadioButton rbCustomRange;

  @NonNull
  public final RadioButton rbLastMonth;

  @NonNull
  public final RadioButton rbLastSevenDays;

  @NonNull
  public final RadioButton rbLastThirtyDays;

  @NonNull
  public final RadioButton rbThisMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYesterday;

  @NonNull
  public final RadioGroup rgDates;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvAllClear;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtTaskState;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores references and does no lookups.
   */
  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAccepted,
      @NonNull CheckBox cbAssigned, @NonNull CheckBox cbCancelled, @NonNull CheckBox cbDeclined,
      @NonNull CheckBox cbFailed, @NonNull CheckBox cbInprogress, @NonNull CheckBox cbStarted,
      @NonNull CheckBox cbSuccessful, @NonNull CheckBox cbUnassigned,
      @NonNull ConstraintLayout clTaskState, @NonNull AppCompatImageButton imgBack,
      @NonNull ImageView ivTaskFilterSelected, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDateRange,
      @NonNull LinearLayout llSideView, @NonNull LinearLayout llTaskState,
      @NonNull RadioButton rbCustomRange, @NonNull RadioButton rbLastMonth,
      @NonNull RadioButton rbLastSevenDays, @NonNull RadioButton rbLastThirtyDays,
      @NonNull RadioButton rbThisMonth, @NonNull RadioButton rbToday,
      @NonNull RadioButton rbYesterday, @NonNull RadioGroup rgDates,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvAllClear, @NonNull TextView tvHeading,
      @NonNull TextView txtApply, @NonNull TextView txtClose, @NonNull TextView txtDate,
      @NonNull TextView txtEndDate, @NonNull TextView txtStartDate,
      @NonNull TextView txtTaskState) {
    this.rootView = rootView;
    this.cbAccepted = cbAccepted;
    this.cbAssigned = cbAssigned;
    this.cbCancelled = cbCancelled;
    this.cbDeclined = cbDeclined;
    this.cbFailed = cbFailed;
    this.cbInprogress = cbInprogress;
    this.cbStarted = cbStarted;
    this.cbSuccessful = cbSuccessful;
    this.cbUnassigned = cbUnassigned;
    this.clTaskState = clTaskState;
    this.imgBack = imgBack;
    this.ivTaskFilterSelected = ivTaskFilterSelected;
    this.llBottom = llBottom;
    this.llDate = llDate;
    this.llDateRange = llDateRange;
    this.llSideView = llSideView;
    this.llTaskState = llTaskState;
    this.rbCustomRange = rbCustomRange;
    this.rbLastMonth = rbLastMonth;
    this.rbLastSevenDays = rbLastSevenDays;
    this.rbLastThirtyDays = rbLastThirtyDays;
    this.rbThisMonth = rbThisMonth;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
    this.rgDates = rgDates;
    this.rlActionBar = rlActionBar;
    this.tvAllClear = tvAllClear;
    this.tvHeading = tvHeading;
    this.txtApply = txtApply;
    this.txtClose = txtClose;
    this.txtDate = txtDate;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
    this.txtTaskState = txtTaskState;
  }

  /**
   * Covariant override: ViewBinding declares View, while this returns RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. With true, inflate would return parent
    // instead of the layout root, and bind would search the wrong view. With a non-null parent and
    // false, the inflater still gives the root LayoutParams generated from parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: each failed lookup breaks out past the return, leaving id set to the id just
    // tried. The block otherwise leaves only through the return, so the code after it runs only on
    // failure. The label and the later local missingId share a name without clashing because Java
    // keeps labels and variables apart.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. For example, with both cbFailed and txtApply absent, the message names
      // cbFailed.
      id = R.id.cbAccepted;
      // findChildViewById searches the views under rootView and returns null when none carries
      // this id. The result is cast to the declared type at this assignment, so a view of another
      // class under the id throws ClassCastException instead of breaking out.
      CheckBox cbAccepted = ViewBindings.findChildViewById(rootView, id);
      if (cbAccepted == null) {
        break missingId;
      }

      id = R.id.cbAssigned;
      CheckBox cbAssigned = ViewBindings.findChildViewById(rootView, id);
      if (cbAssigned == null) {
        break missingId;
      }

      id = R.id.cbCancelled;
      CheckBox cbCancelled = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelled == null) {
        break missingId;
      }

      id = R.id.cbDeclined;
      CheckBox cbDeclined = ViewBindings.findChildViewById(rootView, id);
      if (cbDeclined == null) {
        break missingId;
      }

      id = R.id.cbFailed;
      CheckBox cbFailed = ViewBindings.findChildViewById(rootView, id);
      if (cbFailed == null) {
        break missingId;
      }

      id = R.id.cbInprogress;
      CheckBox cbInprogress = ViewBindings.findChildViewById(rootView, id);
      if (cbInprogress == null) {
        break missingId;
      }

      id = R.id.cbStarted;
      CheckBox cbStarted = ViewBindings.findChildViewById(rootView, id);
      if (cbStarted == null) {
        break missingId;
      }

      id = R.id.cbSuccessful;
      CheckBox cbSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (cbSuccessful == null) {
        break missingId;
      }

      id = R.id.cbUnassigned;
      CheckBox cbUnassigned = ViewBindings.findChildViewById(rootView, id);
      if (cbUnassigned == null) {
        break missingId;
      }

      id = R.id.clTaskState;
      ConstraintLayout clTaskState = ViewBindings.findChildViewById(rootView, id);
      if (clTaskState == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivTaskFilterSelected;
      ImageView ivTaskFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskFilterSelected == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDateRange;
      LinearLayout llDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llDateRange == null) {
        break missingId;
      }

      id = R.id.llSideView;
      LinearLayout llSideView = ViewBindings.findChildViewById(rootView, id);
      if (llSideView == null) {
        break missingId;
      }

      id = R.id.llTaskState;
      LinearLayout llTaskState = ViewBindings.findChildViewById(rootView, id);
      if (llTaskState == null) {
        break missingId;
      }

      id = R.id.rbCustomRange;
      RadioButton rbCustomRange = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomRange == null) {
        break missingId;
      }

      id = R.id.rbLastMonth;
      RadioButton rbLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbLastMonth == null) {
        break missingId;
      }

      id = R.id.rbLastSevenDays;
      RadioButton rbLastSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (rbLastSevenDays == null) {
        break missingId;
      }

      id = R.id.rbLastThirtyDays;
      RadioButton rbLastThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (rbLastThirtyDays == null) {
        break missingId;
      }

      id = R.id.rbThisMonth;
      RadioButton rbThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThisMonth == null) {
        break missingId;
      }

      id = R.id.rbToday;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rbYesterday;
      RadioButton rbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbYesterday == null) {
        break missingId;
      }

      // The group is looked up after its radio buttons; with all views present, the order of
      // lookups has no effect on the result.
      id = R.id.rgDates;
      RadioGroup rgDates = ViewBindings.findChildViewById(rootView, id);
      if (rgDates == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvAllClear;
      TextView tvAllClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClear == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.txtApply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtTaskState;
      TextView txtTaskState = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskState == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The arguments follow the constructor's
      // order, and the cast needs rootView to be a RelativeLayout.
      return new ActivityFilterBinding((RelativeLayout) rootView, cbAccepted, cbAssigned,
          cbCancelled, cbDeclined, cbFailed, cbInprogress, cbStarted, cbSuccessful, cbUnassigned,
          clTaskState, imgBack, ivTaskFilterSelected, llBottom, llDate, llDateRange, llSideView,
          llTaskState, rbCustomRange, rbLastMonth, rbLastSevenDays, rbLastThirtyDays, rbThisMonth,
          rbToday, rbYesterday, rgDates, rlActionBar, tvAllClear, tvHeading, txtApply, txtClose,
          txtDate, txtEndDate, txtStartDate, txtTaskState);
    }
    // getResourceName turns the numeric id into the full resource name, of the form
    // package:id/entry, so the message names the view, for example ending in id/txtApply.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception with the name attached, so callers of inflate or
    // bind never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
