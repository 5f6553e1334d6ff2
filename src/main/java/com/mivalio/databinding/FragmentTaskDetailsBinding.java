/*
 * Holds typed references to the task details screen's views, rooted in a ScrollView: driver call,
 * message and navigation buttons, three LinearLayout containers and 16 TextViews for task,
 * customer, driver and fare details. Both inflate overloads end in bind, which looks each required
 * view up by id under the root and builds the holder through the private constructor. If any one
 * view is absent, bind stops at it and throws, so a returned binding always has all 22 view fields
 * filled.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class FragmentTaskDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton ivDriverCall;

  @NonNull
  public final AppCompatImageButton ivDriverMessage;

  @NonNull
  public final AppCompatImageButton ivNavigation;

  @NonNull
  public final LinearLayout llCallButtons;

  @NonNull
  public final LinearLayout llCustomFields;

  @NonNull
  public final LinearLayout llTaskHistory;

  @NonNull
  public final TextView taskDetailsFragmentTvOtp;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDriverLabel;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNotes;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExportTask;

  @NonNull
  public final TextView tvFareText;

  @NonNull
  public final TextView tvFareValue;

  @NonNull
  public final TextView tvHistoryLabel;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvViewReceipt;

  /**
   * Private, so bind is the only place instances are built, after every view has been found.
   */
  private FragmentTaskDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton ivDriverCall, @NonNull AppCompatImageButton ivDriverMessage,
      @NonNull AppCompatImageButton ivNavigation, @NonNull LinearLayout llCallButtons,
      @NonNull LinearLayout llCustomFields, @NonNull LinearLayout llTaskHistory,
      @NonNull TextView taskDetailsFragmentTvOtp, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvCustomerName, @NonNull TextView tvDateTime,
      @NonNull TextView tvDriverLabel, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverNotes, @NonNull TextView tvEmail, @NonNull TextView tvExportTask,
      @NonNull TextView tvFareText, @NonNull TextView tvFareValue, @NonNull TextView tvHistoryLabel,
      @NonNull TextView tvTaskId, @NonNull TextView tvTaskStatus, @NonNull TextView tvViewReceipt) {
    this.rootView = rootView;
    this.ivDriverCall = ivDriverCall;
    this.ivDriverMessage = ivDriverMessage;
    this.ivNavigation = ivNavigation;
    this.llCallButtons = llCallButtons;
    this.llCustomFields = llCustomFields;
    this.llTaskHistory = llTaskHistory;
    this.taskDetailsFragmentTvOtp = taskDetailsFragmentTvOtp;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvCustomerName = tvCustomerName;
    this.tvDateTime = tvDateTime;
    this.tvDriverLabel = tvDriverLabel;
    this.tvDriverName = tvDriverName;
    this.tvDriverNotes = tvDriverNotes;
    this.tvEmail = tvEmail;
    this.tvExportTask = tvExportTask;
    this.tvFareText = tvFareText;
    this.tvFareValue = tvFareValue;
    this.tvHistoryLabel = tvHistoryLabel;
    this.tvTaskId = tvTaskId;
    this.tvTaskStatus = tvTaskStatus;
    this.tvViewReceipt = tvViewReceipt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the inflater returns the layout's own root
    // rather than the parent; the attach is then done by hand below, and bind receives the right
    // view.
    View root = inflater.inflate(R.layout.fragment_task_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, even though the parameter is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, ivDriverCall first and tvViewReceipt last, and the first
   * absent one ends the search.
   */
  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.ivDriverCall;
      // Searches the children of rootView for the id; the result is null when no descendant has
      // it, which triggers the break below.
      AppCompatImageButton ivDriverCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverCall == null) {
        break missingId;
      }

      id = R.id.ivDriverMessage;
      AppCompatImageButton ivDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverMessage == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      AppCompatImageButton ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.llCallButtons;
      LinearLayout llCallButtons = ViewBindings.findChildViewById(rootView, id);
      if (llCallButtons == null) {
        break missingId;
      }

      id = R.id.llCustomFields;
      LinearLayout llCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (llCustomFields == null) {
        break missingId;
      }

      id = R.id.llTaskHistory;
      LinearLayout llTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTaskHistory == null) {
        break missingId;
      }

      // The field name taskDetailsFragmentTvOtp is the camel-case form of the underscored id
      // task_details_fragment_tv_otp.
      id = R.id.task_details_fragment_tv_otp;
      TextView taskDetailsFragmentTvOtp = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsFragmentTvOtp == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDriverLabel;
      TextView tvDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLabel == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverNotes;
      TextView tvDriverNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNotes == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExportTask;
      TextView tvExportTask = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTask == null) {
        break missingId;
      }

      id = R.id.tvFareText;
      TextView tvFareText = ViewBindings.findChildViewById(rootView, id);
      if (tvFareText == null) {
        break missingId;
      }

      id = R.id.tvFareValue;
      TextView tvFareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFareValue == null) {
        break missingId;
      }

      id = R.id.tvHistoryLabel;
      TextView tvHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskId;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvViewReceipt;
      TextView tvViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReceipt == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; rootView is cast to ScrollView, so binding a
      // view whose root is another type fails here with a ClassCastException.
      return new FragmentTaskDetailsBinding((ScrollView) rootView, ivDriverCall, ivDriverMessage,
          ivNavigation, llCallButtons, llCustomFields, llTaskHistory, taskDetailsFragmentTvOtp,
          tvAddress, tvContact, tvCustomerName, tvDateTime, tvDriverLabel, tvDriverName,
          tvDriverNotes, tvEmail, tvExportTask, tvFareText, tvFareValue, tvHistoryLabel, tvTaskId,
          tvTaskStatus, tvViewReceipt);
    }
    // Turns the failing id into its full resource name; if, say, tvEmail is absent, the earlier
    // steps pass, id holds R.id.tvEmail, and the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
