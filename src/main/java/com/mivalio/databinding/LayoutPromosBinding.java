/*
 * Holds typed references to the views of one promo layout tree, so callers reach them without
 * repeated id lookups. Either inflate method builds the tree from R.layout.layout_promos and
 * passes it to bind. A caller that already has the tree calls bind directly. bind finds each
 * required descendant by id and calls the private constructor only when every lookup succeeds. The
 * root LinearLayout is stored twice, as rootView and as llPromoCodeView, and every reference is
 * final, so a binding stays tied to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutPromosBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is the same object as llPromoCodeView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPromoChild;

  @NonNull
  public final LinearLayout llPromoCodeView;

  @NonNull
  public final RecyclerView promosRV;

  @NonNull
  public final RelativeLayout rlPromoHeader;

  @NonNull
  public final TextView tvAddAnotherPromo;

  @NonNull
  public final TextView tvNoPromoGiftFound;

  @NonNull
  public final TextView tvPromoLabel;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * is ever null.
   */
  private LayoutPromosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPromoChild,
      @NonNull LinearLayout llPromoCodeView, @NonNull RecyclerView promosRV,
      @NonNull RelativeLayout rlPromoHeader, @NonNull TextView tvAddAnotherPromo,
      @NonNull TextView tvNoPromoGiftFound, @NonNull TextView tvPromoLabel) {
    this.rootView = rootView;
    this.llPromoChild = llPromoChild;
    this.llPromoCodeView = llPromoCodeView;
    this.promosRV = promosRV;
    this.rlPromoHeader = rlPromoHeader;
    this.tvAddAnotherPromo = tvAddAnotherPromo;
    this.tvNoPromoGiftFound = tvNoPromoGiftFound;
    this.tvPromoLabel = tvPromoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToRoot false even when attaching, so parent only supplies the
   * root's layout params. The root is then attached by addView, which means parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_promos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromosBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the return and landing
    // on the throw below. At that point id still holds the id that failed, so the first missing
    // view in check order is the one reported.
    missingId: {
      id = R.id.llPromoChild;
      LinearLayout llPromoChild = ViewBindings.findChildViewById(rootView, id);
      if (llPromoChild == null) {
        break missingId;
      }

      // This view is not looked up because it is the root itself. A root that is not a
      // LinearLayout therefore fails here with ClassCastException instead of the missing-id error.
      LinearLayout llPromoCodeView = (LinearLayout) rootView;

      id = R.id.promosRV;
      RecyclerView promosRV = ViewBindings.findChildViewById(rootView, id);
      if (promosRV == null) {
        break missingId;
      }

      id = R.id.rlPromoHeader;
      RelativeLayout rlPromoHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoHeader == null) {
        break missingId;
      }

      id = R.id.tvAddAnotherPromo;
      TextView tvAddAnotherPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnotherPromo == null) {
        break missingId;
      }

      id = R.id.tvNoPromoGiftFound;
      TextView tvNoPromoGiftFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPromoGiftFound == null) {
        break missingId;
      }

      id = R.id.tvPromoLabel;
      TextView tvPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLabel == null) {
        break missingId;
      }

      return new LayoutPromosBinding((LinearLayout) rootView, llPromoChild, llPromoCodeView,
          promosRV, rlPromoHeader, tvAddAnotherPromo, tvNoPromoGiftFound, tvPromoLabel);
    }
    // For example, if llPromoChild is found but promosRV is not, id is R.id.promosRV and the
    // message ends in a resource name of the form package:id/promosRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
