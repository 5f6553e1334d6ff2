/*
 * Holds typed references to a filter bottom sheet whose root LinearLayout is also exposed as
 * bottomsheetFilter. The sheet contains nine chips, two chip groups, a submit button, a close
 * image and three text views. inflate creates the tree and passes it to bind. bind casts the root
 * first and then runs sixteen ID lookups in a fixed order, throwing at the first one that fails. A
 * returned binding therefore has every field non-null, and bottomsheetFilter and getRoot refer to
 * the same object.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.mivalio.R;

/**
 * Generated representation class for the bottomsheet_filter.xml layout file.
 * Used to consume the layout via View Binding.
 */
public final class BottomsheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind fills this field with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomsheetFilter;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Chip chipAddress;

  @NonNull
  public final Chip chipContains;

  @NonNull
  public final Chip chipCustomerID;

  @NonNull
  public final Chip chipEmail;

  @NonNull
  public final Chip chipEndsWith;

  @NonNull
  public final Chip chipExactSearch;

  /**
   * Chip groups are found by their own IDs, just like the chips. The lookup searches the whole
   * tree under the root, so bind does not check whether a chip sits inside a particular group.
   */
  @NonNull
  public final ChipGroup chipGroupSearchBy;

  @NonNull
  public final ChipGroup chipGroupSubCategory;

  @NonNull
  public final Chip chipName;

  @NonNull
  public final Chip chipPhone;

  @NonNull
  public final Chip chipStartsWith;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView txtClearFilter;

  @NonNull
  public final TextView txtSearchFor;

  @NonNull
  public final TextView txtSearchIn;

  /**
   * Private constructor that only stores its arguments. bind passes the root twice, once as
   * rootView and once as bottomsheetFilter.
   */
  private BottomsheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetFilter, @NonNull Button btnSubmit,
      @NonNull Chip chipAddress, @NonNull Chip chipContains, @NonNull Chip chipCustomerID,
      @NonNull Chip chipEmail, @NonNull Chip chipEndsWith, @NonNull Chip chipExactSearch,
      @NonNull ChipGroup chipGroupSearchBy, @NonNull ChipGroup chipGroupSubCategory,
      @NonNull Chip chipName, @NonNull Chip chipPhone, @NonNull Chip chipStartsWith,
      @NonNull ImageView imgCross, @NonNull TextView txtClearFilter, @NonNull TextView txtSearchFor,
      @NonNull TextView txtSearchIn) {
    this.rootView = rootView;
    this.bottomsheetFilter = bottomsheetFilter;
    this.btnSubmit = btnSubmit;
    this.chipAddress = chipAddress;
    this.chipContains = chipContains;
    this.chipCustomerID = chipCustomerID;
    this.chipEmail = chipEmail;
    this.chipEndsWith = chipEndsWith;
    this.chipExactSearch = chipExactSearch;
    this.chipGroupSearchBy = chipGroupSearchBy;
    this.chipGroupSubCategory = chipGroupSubCategory;
    this.chipName = chipName;
    this.chipPhone = chipPhone;
    this.chipStartsWith = chipStartsWith;
    this.imgCross = imgCross;
    this.txtClearFilter = txtClearFilter;
    this.txtSearchFor = txtSearchFor;
    this.txtSearchIn = txtSearchIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done separately below.
    View root = inflater.inflate(R.layout.bottomsheet_filter, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: the first null lookup breaks out to the exception code after it, and the
    // return statement is skipped.
    missingId: {
      // The root layout itself is the bottom sheet container.
      LinearLayout bottomsheetFilter = (LinearLayout) rootView;

      // id is set before each of the sixteen lookups, so after a break it holds the first ID in
      // this order whose view was not found. Reordering the steps changes which view an error
      // names when several are absent.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chipAddress;
      Chip chipAddress = ViewBindings.findChildViewById(rootView, id);
      if (chipAddress == null) {
        break missingId;
      }

      id = R.id.chipContains;
      Chip chipContains = ViewBindings.findChildViewById(rootView, id);
      if (chipContains == null) {
        break missingId;
      }

      id = R.id.chipCustomerID;
      Chip chipCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (chipCustomerID == null) {
        break missingId;
      }

      id = R.id.chipEmail;
      Chip chipEmail = ViewBindings.findChildViewById(rootView, id);
      if (chipEmail == null) {
        break missingId;
      }

      id = R.id.chipEndsWith;
      Chip chipEndsWith = ViewBindings.findChildViewById(rootView, id);
      if (chipEndsWith == null) {
        break missingId;
      }

      id = R.id.chipExactSearch;
      Chip chipExactSearch = ViewBindings.findChildViewById(rootView, id);
      if (chipExactSearch == null) {
        break missingId;
      }

      // The chip groups are checked after the six chips before them in this order. If both
      // chipEmail and chipGroupSearchBy are absent, for example, the error names chipEmail.
      id = R.id.chipGroupSearchBy;
      ChipGroup chipGroupSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSearchBy == null) {
        break missingId;
      }

      id = R.id.chipGroupSubCategory;
      ChipGroup chipGroupSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSubCategory == null) {
        break missingId;
      }

      id = R.id.chipName;
      Chip chipName = ViewBindings.findChildViewById(rootView, id);
      if (chipName == null) {
        break missingId;
      }

      id = R.id.chipPhone;
      Chip chipPhone = ViewBindings.findChildViewById(rootView, id);
      if (chipPhone == null) {
        break missingId;
      }

      id = R.id.chipStartsWith;
      Chip chipStartsWith = ViewBindings.findChildViewById(rootView, id);
      if (chipStartsWith == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.txtClearFilter;
      TextView txtClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtClearFilter == null) {
        break missingId;
      }

      id = R.id.txtSearchFor;
      TextView txtSearchFor = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchFor == null) {
        break missingId;
      }

      id = R.id.txtSearchIn;
      TextView txtSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchIn == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomsheetFilter, so both fields end up
      // holding the same object.
      return new BottomsheetFilterBinding((LinearLayout) rootView, bottomsheetFilter, btnSubmit,
          chipAddress, chipContains, chipCustomerID, chipEmail, chipEndsWith, chipExactSearch,
          chipGroupSearchBy, chipGroupSubCategory, chipName, chipPhone, chipStartsWith, imgCross,
          txtClearFilter, txtSearchFor, txtSearchIn);
    }
    // Converts the failing ID to its resource name for the message. A sheet without txtSearchIn,
    // for example, produces a message ending in id/txtSearchIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
