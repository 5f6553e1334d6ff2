/*
 * Binds the layout_tip tree to typed fields: a header RelativeLayout and six TextViews under a
 * LinearLayout root, which llAddTipView also refers to. The inflate overloads create the tree
 * detached, optionally add it to a parent, and pass it to bind. bind finds each child by ID, then
 * either constructs the binding or throws with the first missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutTipBinding implements ViewBinding {
  /**
   * Same LinearLayout object as llAddTipView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddTipView;

  @NonNull
  public final RelativeLayout rlPromoHeader;

  @NonNull
  public final TextView tvAddTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTipLabel;

  @NonNull
  public final TextView tvTipOther;

  private LayoutTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddTipView,
      @NonNull RelativeLayout rlPromoHeader, @NonNull TextView tvAddTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTipLabel,
      @NonNull TextView tvTipOther) {
    this.rootView = rootView;
    this.llAddTipView = llAddTipView;
    this.rlPromoHeader = rlPromoHeader;
    this.tvAddTip = tvAddTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTipLabel = tvTipLabel;
    this.tvTipOther = tvTipOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout root is returned; with attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // The block opens with a cast before id is ever set. This compiles because every break follows
    // an assignment, so id is definitely assigned when the error path reads it.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout llAddTipView = (LinearLayout) rootView;

      id = R.id.rlPromoHeader;
      RelativeLayout rlPromoHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoHeader == null) {
        break missingId;
      }

      id = R.id.tvAddTip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      // The three numbered TextViews are found independently; missing any one of them aborts the
      // whole bind.
      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tvTipLabel;
      TextView tvTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLabel == null) {
        break missingId;
      }

      id = R.id.tvTipOther;
      TextView tvTipOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOther == null) {
        break missingId;
      }

      return new LayoutTipBinding((LinearLayout) rootView, llAddTipView, rlPromoHeader, tvAddTip,
          tvTip1, tvTip2, tvTip3, tvTipLabel, tvTipOther);
    }
    // Lookups run in field order, so if tvTip2 and tvTipOther were both absent only tvTip2 is
    // named, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
