/*
 * Binds the views of the layout_cart layout into typed fields through the same path: the inflate
 * overloads build the tree and pass its root to bind, which resolves each child by ID and
 * constructs the holder. Every lookup is required, and the first absent ID stops binding with a
 * NullPointerException carrying its resource name. llCartView is not looked up; it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibArrow;

  @NonNull
  public final LinearLayout llCartChild;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llCartView;

  @NonNull
  public final RelativeLayout rlCartHeader;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvAddAnotherPromo;

  @NonNull
  public final TextView tvCartAction;

  @NonNull
  public final TextView tvCartHeader;

  @NonNull
  public final TextView tvCartSize;

  @NonNull
  public final TextView tvSubTotal;

  /**
   * When called from bind, rootView and llCartView receive the same reference; arguments are
   * positional and must match the field order.
   */
  private LayoutCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibArrow,
      @NonNull LinearLayout llCartChild, @NonNull LinearLayout llCartView,
      @NonNull RelativeLayout rlCartHeader, @NonNull RecyclerView rvCart,
      @NonNull TextView tvAddAnotherPromo, @NonNull TextView tvCartAction,
      @NonNull TextView tvCartHeader, @NonNull TextView tvCartSize, @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.ibArrow = ibArrow;
    this.llCartChild = llCartChild;
    this.llCartView = llCartView;
    this.rlCartHeader = rlCartHeader;
    this.rvCart = rvCart;
    this.tvAddAnotherPromo = tvAddAnotherPromo;
    this.tvCartAction = tvCartAction;
    this.tvCartHeader = tvCartHeader;
    this.tvCartSize = tvCartSize;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; the parent only
    // supplies layout parameters, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.layout_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so after a break id holds the first missing
    // one, checked in the order listed here.
    missingId: {
      id = R.id.ibArrow;
      ImageView ibArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibArrow == null) {
        break missingId;
      }

      id = R.id.llCartChild;
      LinearLayout llCartChild = ViewBindings.findChildViewById(rootView, id);
      if (llCartChild == null) {
        break missingId;
      }

      // No lookup and no null check: the root view itself fills this field, and findChildViewById
      // searches only below the root, so the root is cast directly.
      LinearLayout llCartView = (LinearLayout) rootView;

      id = R.id.rlCartHeader;
      RelativeLayout rlCartHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCartHeader == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tvAddAnotherPromo;
      TextView tvAddAnotherPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnotherPromo == null) {
        break missingId;
      }

      id = R.id.tvCartAction;
      TextView tvCartAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCartAction == null) {
        break missingId;
      }

      id = R.id.tvCartHeader;
      TextView tvCartHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCartHeader == null) {
        break missingId;
      }

      id = R.id.tvCartSize;
      TextView tvCartSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCartSize == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups passed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutCartBinding((LinearLayout) rootView, ibArrow, llCartChild, llCartView,
          rlCartHeader, rvCart, tvAddAnotherPromo, tvCartAction, tvCartHeader, tvCartSize,
          tvSubTotal);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message, so a missing rvCart reports its id/rvCart entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
