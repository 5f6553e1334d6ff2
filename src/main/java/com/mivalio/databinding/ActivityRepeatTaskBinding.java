/*
 * Gives typed access to the twenty views of the activity_repeat_task layout: a LinearLayout-rooted
 * screen of edit fields, radio buttons, a header and one TextView per weekday. The inflate
 * overloads create the tree and pass its root to bind. bind fetches each view by ID, wraps the
 * included header in LayoutHeaderCommonNewBinding, and calls the private constructor only after
 * all lookups succeed. The first missing ID aborts binding with a NullPointerException naming that
 * resource, so no partly filled binding is ever built.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

public final class ActivityRepeatTaskBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to LinearLayout, so the layout's top element must
   * be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveRepetition;

  /**
   * Views at these IDs must be MaterialEditText instances, since each lookup result is assigned
   * directly to this type.
   */
  @NonNull
  public final MaterialEditText etEndsAfterOccurence;

  @NonNull
  public final MaterialEditText etEndsOnDate;

  @NonNull
  public final MaterialEditText etRepeatMode;

  @NonNull
  public final MaterialEditText etSummary;

  @NonNull
  public final LinearLayout llEndsOnLayout;

  @NonNull
  public final LinearLayout llWeeklyDaysLayout;

  @NonNull
  public final LinearLayout llWeeklyDaysLayoutChild;

  /**
   * Named onDays without a tv prefix, matching its layout ID. Like the weekday fields, it is a
   * TextView.
   */
  @NonNull
  public final TextView onDays;

  @NonNull
  public final RadioButton rbEndsAfter;

  @NonNull
  public final RadioButton rbEndsOn;

  /**
   * A nested binding, not a View: the constructor receives the result of
   * LayoutHeaderCommonNewBinding.bind on the view found at repeatTaskHeader.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding repeatTaskHeader;

  /**
   * Weekday fields follow ID name order (Friday, Monday, and so on), not calendar order, so code
   * must pick days by name rather than by declaration position.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvOccurence;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Takes the root plus twenty views, in the same order bind looks them up. It is private, so only
   * bind can call it, after its null checks.
   */
  private ActivityRepeatTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveRepetition, @NonNull MaterialEditText etEndsAfterOccurence,
      @NonNull MaterialEditText etEndsOnDate, @NonNull MaterialEditText etRepeatMode,
      @NonNull MaterialEditText etSummary, @NonNull LinearLayout llEndsOnLayout,
      @NonNull LinearLayout llWeeklyDaysLayout, @NonNull LinearLayout llWeeklyDaysLayoutChild,
      @NonNull TextView onDays, @NonNull RadioButton rbEndsAfter, @NonNull RadioButton rbEndsOn,
      @NonNull LayoutHeaderCommonNewBinding repeatTaskHeader, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvOccurence, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.btnSaveRepetition = btnSaveRepetition;
    this.etEndsAfterOccurence = etEndsAfterOccurence;
    this.etEndsOnDate = etEndsOnDate;
    this.etRepeatMode = etRepeatMode;
    this.etSummary = etSummary;
    this.llEndsOnLayout = llEndsOnLayout;
    this.llWeeklyDaysLayout = llWeeklyDaysLayout;
    this.llWeeklyDaysLayoutChild = llWeeklyDaysLayoutChild;
    this.onDays = onDays;
    this.rbEndsAfter = rbEndsAfter;
    this.rbEndsOn = rbEndsOn;
    this.repeatTaskHeader = repeatTaskHeader;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvOccurence = tvOccurence;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_repeat_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatTaskBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id holding the failed ID, and the code after
    // the block reports it.
    missingId: {
      // Lookups run in alphabetical order of ID name. If both tvMonday and btnSaveRepetition were
      // missing, the error would name btnSaveRepetition because it is checked first.
      id = R.id.btnSaveRepetition;
      TextView btnSaveRepetition = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRepetition == null) {
        break missingId;
      }

      id = R.id.etEndsAfterOccurence;
      MaterialEditText etEndsAfterOccurence = ViewBindings.findChildViewById(rootView, id);
      if (etEndsAfterOccurence == null) {
        break missingId;
      }

      id = R.id.etEndsOnDate;
      MaterialEditText etEndsOnDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndsOnDate == null) {
        break missingId;
      }

      id = R.id.etRepeatMode;
      MaterialEditText etRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatMode == null) {
        break missingId;
      }

      id = R.id.etSummary;
      MaterialEditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.llEndsOnLayout;
      LinearLayout llEndsOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEndsOnLayout == null) {
        break missingId;
      }

      id = R.id.llWeeklyDaysLayout;
      LinearLayout llWeeklyDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyDaysLayout == null) {
        break missingId;
      }

      id = R.id.llWeeklyDaysLayoutChild;
      LinearLayout llWeeklyDaysLayoutChild = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyDaysLayoutChild == null) {
        break missingId;
      }

      id = R.id.onDays;
      TextView onDays = ViewBindings.findChildViewById(rootView, id);
      if (onDays == null) {
        break missingId;
      }

      id = R.id.rbEndsAfter;
      RadioButton rbEndsAfter = ViewBindings.findChildViewById(rootView, id);
      if (rbEndsAfter == null) {
        break missingId;
      }

      id = R.id.rbEndsOn;
      RadioButton rbEndsOn = ViewBindings.findChildViewById(rootView, id);
      if (rbEndsOn == null) {
        break missingId;
      }

      id = R.id.repeatTaskHeader;
      View repeatTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (repeatTaskHeader == null) {
        break missingId;
      }
      // The header view is found and null-checked first. Its inner views are left to
      // LayoutHeaderCommonNewBinding.bind.
      LayoutHeaderCommonNewBinding binding_repeatTaskHeader = LayoutHeaderCommonNewBinding.bind(repeatTaskHeader);

      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvOccurence;
      TextView tvOccurence = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurence == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Many of them share the TextView
      // type, so a swap would still compile but bind the wrong views.
      return new ActivityRepeatTaskBinding((LinearLayout) rootView, btnSaveRepetition,
          etEndsAfterOccurence, etEndsOnDate, etRepeatMode, etSummary, llEndsOnLayout,
          llWeeklyDaysLayout, llWeeklyDaysLayoutChild, onDays, rbEndsAfter, rbEndsOn,
          binding_repeatTaskHeader, tvFriday, tvMonday, tvOccurence, tvSaturday, tvSunday,
          tvThursday, tvTuesday, tvWednesday);
    }
    // id still holds the failed ID, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
