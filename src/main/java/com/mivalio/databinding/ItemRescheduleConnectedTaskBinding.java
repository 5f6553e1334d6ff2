/*
 * Binds item_reschedule_connected_task, a ConstraintLayout root holding three containers and seven
 * text views. inflate builds the tree, optionally attaches it to a parent, and delegates to bind.
 * bind looks up all ten ids one by one, overwriting id before each lookup, and constructs the
 * binding only if every one is found. Otherwise the exception message names the first absent id.
 * The binding only holds references; it sets no text or state on the views.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ItemRescheduleConnectedTaskBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed ConstraintLayout, so the inflated root must be of that type
   * or the final cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clAddress;

  @NonNull
  public final ConstraintLayout clAppointmentTime;

  @NonNull
  public final RelativeLayout clTaskDetails;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvRescheduleTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTimeAndType;

  private ItemRescheduleConnectedTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clAddress, @NonNull ConstraintLayout clAppointmentTime,
      @NonNull RelativeLayout clTaskDetails, @NonNull TextView tvAddress,
      @NonNull TextView tvEndTime, @NonNull TextView tvJobId, @NonNull TextView tvRescheduleTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTimeAndType) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clAppointmentTime = clAppointmentTime;
    this.clTaskDetails = clTaskDetails;
    this.tvAddress = tvAddress;
    this.tvEndTime = tvEndTime;
    this.tvJobId = tvJobId;
    this.tvRescheduleTime = tvRescheduleTime;
    this.tvStartTime = tvStartTime;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTimeAndType = tvTimeAndType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRescheduleConnectedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRescheduleConnectedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so the value passed to bind is the new
    // root rather than parent. parent.addView then adds it as the last child and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_reschedule_connected_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescheduleConnectedTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    // All ten lookups run before any construction. If tvJobId is the only missing view, for
    // example, the first five lookups succeed, the sixth breaks out, and the message names
    // tvJobId.
    missingId: {
      id = R.id.clAddress;
      RelativeLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clAppointmentTime;
      ConstraintLayout clAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (clAppointmentTime == null) {
        break missingId;
      }

      id = R.id.clTaskDetails;
      RelativeLayout clTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTaskDetails == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvJobId;
      TextView tvJobId = ViewBindings.findChildViewById(rootView, id);
      if (tvJobId == null) {
        break missingId;
      }

      id = R.id.tvRescheduleTime;
      TextView tvRescheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeAndType;
      TextView tvTimeAndType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndType == null) {
        break missingId;
      }

      // This cast to ConstraintLayout is the only check of the root's type, and it runs only after
      // all ten lookups have succeeded.
      return new ItemRescheduleConnectedTaskBinding((ConstraintLayout) rootView, clAddress,
          clAppointmentTime, clTaskDetails, tvAddress, tvEndTime, tvJobId, tvRescheduleTime,
          tvStartTime, tvTaskStatus, tvTimeAndType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
