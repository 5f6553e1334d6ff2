/*
 * Binds the conditional signup template: a LinearLayout root and nine descendants found by id,
 * among them a scroll view, a field container, a spinner, three text views, an icon and a bottom
 * view. inflate builds the tree from R.layout.layout_signup_conditional_template and passes it to
 * bind. bind resolves the nine ids in field order and either returns a binding with every field
 * set or throws naming the first id it could not find. No field aliases the root, so the root is
 * reached only through getRoot.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutSignupConditionalTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView conditionalScrollView;

  @NonNull
  public final LinearLayout llConditionalFields;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final Spinner spnCustomFieldValues;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final ImageView vCustomFieldIcon;

  /**
   * Typed as plain View, so the binding accepts whatever view class carries this id.
   */
  @NonNull
  public final View vwBottom;

  /**
   * Called only from bind once all nine lookups succeed, so every field is non-null.
   */
  private LayoutSignupConditionalTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView conditionalScrollView, @NonNull LinearLayout llConditionalFields,
      @NonNull RelativeLayout rlParent, @NonNull Spinner spnCustomFieldValues,
      @NonNull TextView tvCheckbox, @NonNull TextView tvLabel, @NonNull TextView tvPlaceHolder,
      @NonNull ImageView vCustomFieldIcon, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.conditionalScrollView = conditionalScrollView;
    this.llConditionalFields = llConditionalFields;
    this.rlParent = rlParent;
    this.spnCustomFieldValues = spnCustomFieldValues;
    this.tvCheckbox = tvCheckbox;
    this.tvLabel = tvLabel;
    this.tvPlaceHolder = tvPlaceHolder;
    this.vCustomFieldIcon = vCustomFieldIcon;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupConditionalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupConditionalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_signup_conditional_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupConditionalTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block to the throw, leaving id at the failed lookup.
    // For example, if the spinner is missing, the three earlier lookups pass, id is
    // R.id.spnCustomFieldValues, and the later five ids are never checked.
    missingId: {
      id = R.id.conditionalScrollView;
      ScrollView conditionalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (conditionalScrollView == null) {
        break missingId;
      }

      id = R.id.llConditionalFields;
      LinearLayout llConditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (llConditionalFields == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.spnCustomFieldValues;
      // The lookup is generic, so a view with this id that is not a Spinner fails with
      // ClassCastException here instead of reaching the missing-id path.
      Spinner spnCustomFieldValues = ViewBindings.findChildViewById(rootView, id);
      if (spnCustomFieldValues == null) {
        break missingId;
      }

      id = R.id.tvCheckbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.vCustomFieldIcon;
      ImageView vCustomFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCustomFieldIcon == null) {
        break missingId;
      }

      id = R.id.vwBottom;
      // Any view found under this id passes, since the result is not narrowed to a subclass.
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root is cast here, after every lookup. A root that is not a LinearLayout therefore
      // fails with ClassCastException only when all nine children exist.
      return new LayoutSignupConditionalTemplateBinding((LinearLayout) rootView,
          conditionalScrollView, llConditionalFields, rlParent, spnCustomFieldValues, tvCheckbox,
          tvLabel, tvPlaceHolder, vCustomFieldIcon, vwBottom);
    }
    // id holds the last id assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
