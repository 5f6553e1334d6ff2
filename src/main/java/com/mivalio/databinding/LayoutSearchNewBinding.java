/*
 * Binds R.layout.layout_search_new with the same shape as the plain search binding: the
 * LinearLayout root doubles as layoutSearch, and tvFilterAddress is the one child found by id.
 * bind accepts any tree with that structure, whether it came from inflate or was built elsewhere.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutSearchNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvFilterAddress;

  private LayoutSearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull TextView tvFilterAddress) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.tvFilterAddress = tvFilterAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain search binding. parent supplies layout
    // params, and it must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.layout_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNewBinding bind(@NonNull View rootView) {
    // The root is used directly as layoutSearch; a root that is not a LinearLayout throws
    // ClassCastException before the lookup runs.
    LinearLayout layoutSearch = (LinearLayout) rootView;

    int id = R.id.tvFilterAddress;
    TextView tvFilterAddress = ViewBindings.findChildViewById(rootView, id);
    // A missing tvFilterAddress ends binding here, and the message carries that id's resource
    // name.
    if (tvFilterAddress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSearchNewBinding((LinearLayout) rootView, layoutSearch, tvFilterAddress);
  }
}
