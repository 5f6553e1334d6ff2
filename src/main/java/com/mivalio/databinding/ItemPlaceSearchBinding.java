/*
 * Binds item_place_search, exposing the root layout as llPlaceParent along with the address text
 * and the separator. inflate creates the tree under an optional parent and delegates to bind. bind
 * requires the address text first and then the separator, and otherwise throws naming the first
 * one absent.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ItemPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlaceParent;

  @NonNull
  public final AppCompatTextView tvAddressDescription;

  @NonNull
  public final View vSeperator;

  private ItemPlaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaceParent,
      @NonNull AppCompatTextView tvAddressDescription, @NonNull View vSeperator) {
    this.rootView = rootView;
    this.llPlaceParent = llPlaceParent;
    this.tvAddressDescription = tvAddressDescription;
    this.vSeperator = vSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the return value is the new root. It is attached by
    // addView only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      // The root doubles as llPlaceParent. A root of any other type throws ClassCastException
      // here, before any child is looked up.
      LinearLayout llPlaceParent = (LinearLayout) rootView;

      id = R.id.tvAddressDescription;
      AppCompatTextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      // The field and the layout id share the name vSeperator. Renaming either one alone makes
      // this lookup return null and bind throw.
      id = R.id.vSeperator;
      View vSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vSeperator == null) {
        break missingId;
      }

      // llPlaceParent and the root are the same view object, so changes made through either field
      // affect the same layout.
      return new ItemPlaceSearchBinding((LinearLayout) rootView, llPlaceParent,
          tvAddressDescription, vSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
