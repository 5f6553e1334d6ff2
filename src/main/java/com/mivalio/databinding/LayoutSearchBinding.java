/*
 * Binds the search layout, whose LinearLayout root also serves as layoutSearch and whose only
 * looked-up child is tvFilterAddress. inflate builds the tree from R.layout.layout_search and
 * delegates to bind, which returns a binding or throws naming the missing id.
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

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvFilterAddress;

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch,
      @NonNull TextView tvFilterAddress) {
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
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the root's layout params. The
    // addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // layoutSearch is the root rather than a child, so it needs no lookup. The cast throws
    // ClassCastException for a root of any other type.
    LinearLayout layoutSearch = (LinearLayout) rootView;

    int id = R.id.tvFilterAddress;
    TextView tvFilterAddress = ViewBindings.findChildViewById(rootView, id);
    // With one required child there is no labeled block: a null lookup throws at once with the
    // resource name of tvFilterAddress.
    if (tvFilterAddress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSearchBinding((LinearLayout) rootView, layoutSearch, tvFilterAddress);
  }
}
