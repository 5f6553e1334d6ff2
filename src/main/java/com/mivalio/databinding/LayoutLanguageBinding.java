/*
 * Binds the language screen layout to typed fields. inflate creates the view tree from its layout
 * resource and calls bind. bind finds the back button, action bar, language list and heading by ID
 * and stores them in final fields. A missing required view stops binding with an exception that
 * names it.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivLanguageBack;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvLanguageHeading;

  private LayoutLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivLanguageBack, @NonNull RelativeLayout rlActionBar,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tvLanguageHeading) {
    this.rootView = rootView;
    this.ivLanguageBack = ivLanguageBack;
    this.rlActionBar = rlActionBar;
    this.rvLanguage = rvLanguage;
    this.tvLanguageHeading = tvLanguageHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view; parent only supplies layout
    // params. The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. id is set just before each one, so
    // it names the view that failed.
    missingId: {
      id = R.id.ivLanguageBack;
      AppCompatImageButton ivLanguageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageBack == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageHeading;
      TextView tvLanguageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHeading == null) {
        break missingId;
      }

      // Each of the four fields comes from a lookup, and only the root is cast. A root that is not
      // a LinearLayout therefore fails with ClassCastException here, after all lookups have
      // succeeded.
      return new LayoutLanguageBinding((LinearLayout) rootView, ivLanguageBack, rlActionBar,
          rvLanguage, tvLanguageHeading);
    }
    // For example, if ivLanguageBack and rlActionBar are found but rvLanguage is not, id still
    // equals R.id.rvLanguage, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
