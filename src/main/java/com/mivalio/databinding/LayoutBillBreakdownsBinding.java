/*
 * Holds typed references to the views of the layout_bill_breakdowns layout, so callers reach each
 * one without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up every required child by ID and passes them, with
 * the root, to the private constructor. bind also works on a tree inflated elsewhere. No lookup is
 * optional: the first absent ID aborts binding with a NullPointerException naming it, so a built
 * instance never holds a null field. Instances keep no state beyond these final references.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.utility.TextViewStrikeThrough;

public final class LayoutBillBreakdownsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBillChild;

  @NonNull
  public final RelativeLayout rlBillHeader;

  @NonNull
  public final RelativeLayout rlCreditUsed;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlServiceTax;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTollCharge;

  @NonNull
  public final RelativeLayout rlVat;

  @NonNull
  public final TextView serviceTaxTextTV;

  @NonNull
  public final TextView tvBillAction;

  @NonNull
  public final TextView tvBillHeader;

  @NonNull
  public final TextView tvCreditUsed;

  @NonNull
  public final TextView tvCreditUsedLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  /**
   * Declared with the app's TextViewStrikeThrough class rather than TextView, so the view under
   * R.id.tvInitialAmount must be of that class; the typed assignment in bind throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final TextViewStrikeThrough tvInitialAmount;

  @NonNull
  public final TextView tvServiceTax;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubtotalLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipLabel;

  @NonNull
  public final TextView tvTollCharge;

  @NonNull
  public final TextView tvTollChargeVal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView vatTextTV;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter after
   * checking each for null; arguments are positional and must follow the field order exactly.
   */
  private LayoutBillBreakdownsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBillChild, @NonNull RelativeLayout rlBillHeader,
      @NonNull RelativeLayout rlCreditUsed, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlServiceTax, @NonNull RelativeLayout rlTip,
      @NonNull RelativeLayout rlTollCharge, @NonNull RelativeLayout rlVat,
      @NonNull TextView serviceTaxTextTV, @NonNull TextView tvBillAction,
      @NonNull TextView tvBillHeader, @NonNull TextView tvCreditUsed,
      @NonNull TextView tvCreditUsedLabel, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountLabel, @NonNull TextViewStrikeThrough tvInitialAmount,
      @NonNull TextView tvServiceTax, @NonNull TextView tvSubTotal,
      @NonNull TextView tvSubtotalLabel, @NonNull TextView tvTip, @NonNull TextView tvTipLabel,
      @NonNull TextView tvTollCharge, @NonNull TextView tvTollChargeVal, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLabel, @NonNull TextView tvVat, @NonNull TextView vatTextTV) {
    this.rootView = rootView;
    this.llBillChild = llBillChild;
    this.rlBillHeader = rlBillHeader;
    this.rlCreditUsed = rlCreditUsed;
    this.rlDiscount = rlDiscount;
    this.rlServiceTax = rlServiceTax;
    this.rlTip = rlTip;
    this.rlTollCharge = rlTollCharge;
    this.rlVat = rlVat;
    this.serviceTaxTextTV = serviceTaxTextTV;
    this.tvBillAction = tvBillAction;
    this.tvBillHeader = tvBillHeader;
    this.tvCreditUsed = tvCreditUsed;
    this.tvCreditUsedLabel = tvCreditUsedLabel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvInitialAmount = tvInitialAmount;
    this.tvServiceTax = tvServiceTax;
    this.tvSubTotal = tvSubTotal;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.tvTip = tvTip;
    this.tvTipLabel = tvTipLabel;
    this.tvTollCharge = tvTollCharge;
    this.tvTollChargeVal = tvTollChargeVal;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
    this.tvVat = tvVat;
    this.vatTextTV = vatTextTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillBreakdownsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout parameters and is not
    // attached; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillBreakdownsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root from
    // its XML attributes. attachToRoot is always false here, so the returned view is the layout's
    // own root rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_bill_breakdowns, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillBreakdownsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores the ID it is about to look up in id before searching, so a
    // break leaves id naming exactly the failed view. Lookups run in field order, so when several
    // views are missing only the earliest one listed is reported.
    missingId: {
      id = R.id.llBillChild;
      // findChildViewById searches the root's descendants, not the root itself; the view it
      // returns is typed by the variable it is assigned to.
      LinearLayout llBillChild = ViewBindings.findChildViewById(rootView, id);
      if (llBillChild == null) {
        break missingId;
      }

      id = R.id.rlBillHeader;
      RelativeLayout rlBillHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlBillHeader == null) {
        break missingId;
      }

      id = R.id.rlCreditUsed;
      RelativeLayout rlCreditUsed = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditUsed == null) {
        break missingId;
      }

      id = R.id.rlDiscount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rlServiceTax;
      RelativeLayout rlServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceTax == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rlTollCharge;
      RelativeLayout rlTollCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlTollCharge == null) {
        break missingId;
      }

      id = R.id.rlVat;
      RelativeLayout rlVat = ViewBindings.findChildViewById(rootView, id);
      if (rlVat == null) {
        break missingId;
      }

      id = R.id.serviceTaxTextTV;
      TextView serviceTaxTextTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaxTextTV == null) {
        break missingId;
      }

      id = R.id.tvBillAction;
      TextView tvBillAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAction == null) {
        break missingId;
      }

      id = R.id.tvBillHeader;
      TextView tvBillHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBillHeader == null) {
        break missingId;
      }

      id = R.id.tvCreditUsed;
      TextView tvCreditUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditUsed == null) {
        break missingId;
      }

      id = R.id.tvCreditUsedLabel;
      TextView tvCreditUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditUsedLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvInitialAmount;
      TextViewStrikeThrough tvInitialAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialAmount == null) {
        break missingId;
      }

      id = R.id.tvServiceTax;
      TextView tvServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTax == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalLabel;
      TextView tvSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipLabel;
      TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }

      id = R.id.tvTollCharge;
      TextView tvTollCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCharge == null) {
        break missingId;
      }

      id = R.id.tvTollChargeVal;
      TextView tvTollChargeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTollChargeVal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.vatTextTV;
      TextView vatTextTV = ViewBindings.findChildViewById(rootView, id);
      if (vatTextTV == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout; any other root class throws ClassCastException here.
      return new LayoutBillBreakdownsBinding((LinearLayout) rootView, llBillChild, rlBillHeader,
          rlCreditUsed, rlDiscount, rlServiceTax, rlTip, rlTollCharge, rlVat, serviceTaxTextTV,
          tvBillAction, tvBillHeader, tvCreditUsed, tvCreditUsedLabel, tvDiscount, tvDiscountLabel,
          tvInitialAmount, tvServiceTax, tvSubTotal, tvSubtotalLabel, tvTip, tvTipLabel, tvTollCharge,
          tvTollChargeVal, tvTotal, tvTotalLabel, tvVat, vatTextTV);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so if the tvDiscount view is absent the message ends with something
    // like com.mivalio:id/tvDiscount rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers are not forced to catch it, and a layout lacking any
    // listed ID fails at bind time rather than later, at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
