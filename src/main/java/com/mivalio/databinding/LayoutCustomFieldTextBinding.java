/*
 * Binds the custom field text layout so callers reach its value editor, country code picker,
 * label, icon and bottom divider through typed fields. inflate creates the root and passes it to
 * bind. bind resolves the children by id in a fixed order and throws naming the first one absent.
 * The root doubles as llParent, so that field and getRoot refer to the same LinearLayout.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

/**
 * Holds the views of the custom field text layout, including a hbb20 CountryCodePicker and a
 * MaterialEditText from com.mivalio.plugin. All are required.
 */
public final class LayoutCustomFieldTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etCustomFieldValue;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final CountryCodePicker tvCountryCode;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView vCustomFieldIcon;

  @NonNull
  public final View vwBottom;

  private LayoutCustomFieldTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etCustomFieldValue, @NonNull LinearLayout llCountryCode,
      @NonNull LinearLayout llParent, @NonNull CountryCodePicker tvCountryCode,
      @NonNull TextView tvLabel, @NonNull ImageView vCustomFieldIcon, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.etCustomFieldValue = etCustomFieldValue;
    this.llCountryCode = llCountryCode;
    this.llParent = llParent;
    this.tvCountryCode = tvCountryCode;
    this.tvLabel = tvLabel;
    this.vCustomFieldIcon = vCustomFieldIcon;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_field_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.etCustomFieldValue;
      // The lookup's generic result is cast to MaterialEditText on assignment, so a view with this
      // id of another type throws ClassCastException instead of reaching the missing-view path.
      MaterialEditText etCustomFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (etCustomFieldValue == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      // Taken from the root without a lookup; if the root is not a LinearLayout this throws
      // ClassCastException before the remaining children are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvCountryCode;
      // The same cast rule applies to CountryCodePicker: the view under this id must be that class
      // or a subclass of it.
      CountryCodePicker tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vCustomFieldIcon;
      ImageView vCustomFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCustomFieldIcon == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      return new LayoutCustomFieldTextBinding((LinearLayout) rootView, etCustomFieldValue,
          llCountryCode, llParent, tvCountryCode, tvLabel, vCustomFieldIcon, vwBottom);
    }
    // Example: with vwBottom absent, five lookups pass, id holds R.id.vwBottom and the message
    // ends with its resource name, of the form package:id/vwBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
