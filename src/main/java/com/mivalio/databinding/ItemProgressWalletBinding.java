/*
 * Binds item_progress_wallet, whose binding exposes no child views and holds only the root.
 * inflate creates the tree and hands it to bind, which rejects null and casts the root to
 * LinearLayout.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivalio.R;

public final class ItemProgressWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProgressWalletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressWalletBinding bind(@NonNull View rootView) {
    // There are no child lookups that would otherwise fail. Without this check, a null argument
    // would pass the cast and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProgressWalletBinding((LinearLayout) rootView);
  }
}
