/*
 * Binds the layout_table_field tree to typed fields, giving callers direct handles on its icon,
 * label, two spinners, MaterialEditText value and a plain View. inflate creates the tree detached,
 * adds it to the parent only when asked, and passes it to bind. bind resolves each child by ID in
 * field order, then either builds the instance or throws with the resource name of the first
 * absent view. rlTableFieldParent is not a separate child but the root itself.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

public final class LayoutTableFieldBinding implements ViewBinding {
  /**
   * Same RelativeLayout object as rlTableFieldParent; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTableFieldType;

  @NonNull
  public final LinearLayout llCustomTableField;

  @NonNull
  public final RelativeLayout rlTableFieldParent;

  @NonNull
  public final AppCompatSpinner spTableField;

  @NonNull
  public final Spinner spTableFieldDropDown;

  @NonNull
  public final TextView tvTableLabel;

  @NonNull
  public final MaterialEditText tvTableValue;

  @NonNull
  public final View vEditableLine;

  private LayoutTableFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTableFieldType, @NonNull LinearLayout llCustomTableField,
      @NonNull RelativeLayout rlTableFieldParent, @NonNull AppCompatSpinner spTableField,
      @NonNull Spinner spTableFieldDropDown, @NonNull TextView tvTableLabel,
      @NonNull MaterialEditText tvTableValue, @NonNull View vEditableLine) {
    this.rootView = rootView;
    this.imgTableFieldType = imgTableFieldType;
    this.llCustomTableField = llCustomTableField;
    this.rlTableFieldParent = rlTableFieldParent;
    this.spTableField = spTableField;
    this.spTableFieldDropDown = spTableFieldDropDown;
    this.tvTableLabel = tvTableLabel;
    this.tvTableValue = tvTableValue;
    this.vEditableLine = vEditableLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, not the parent; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_table_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableFieldBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // id is reassigned before every search so that a break always leaves it on the ID that was not
    // found.
    missingId: {
      id = R.id.imgTableFieldType;
      ImageView imgTableFieldType = ViewBindings.findChildViewById(rootView, id);
      if (imgTableFieldType == null) {
        break missingId;
      }

      id = R.id.llCustomTableField;
      LinearLayout llCustomTableField = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTableField == null) {
        break missingId;
      }

      // Cast of the root rather than a lookup, so a non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout rlTableFieldParent = (RelativeLayout) rootView;

      id = R.id.spTableField;
      // findChildViewById is generic, so the cast to AppCompatSpinner happens on assignment; a
      // view of another class at this ID throws ClassCastException rather than breaking out.
      AppCompatSpinner spTableField = ViewBindings.findChildViewById(rootView, id);
      if (spTableField == null) {
        break missingId;
      }

      id = R.id.spTableFieldDropDown;
      Spinner spTableFieldDropDown = ViewBindings.findChildViewById(rootView, id);
      if (spTableFieldDropDown == null) {
        break missingId;
      }

      id = R.id.tvTableLabel;
      TextView tvTableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTableLabel == null) {
        break missingId;
      }

      id = R.id.tvTableValue;
      MaterialEditText tvTableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTableValue == null) {
        break missingId;
      }

      id = R.id.vEditableLine;
      View vEditableLine = ViewBindings.findChildViewById(rootView, id);
      if (vEditableLine == null) {
        break missingId;
      }

      return new LayoutTableFieldBinding((RelativeLayout) rootView, imgTableFieldType,
          llCustomTableField, rlTableFieldParent, spTableField, spTableFieldDropDown, tvTableLabel,
          tvTableValue, vEditableLine);
    }
    // For example, with every view present except vEditableLine, id is R.id.vEditableLine here and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
