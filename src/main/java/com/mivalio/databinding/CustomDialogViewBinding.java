/*
 * Holds typed references to a dialog layout with a RelativeLayout root: two buttons, a
 * MaterialEditText and a text view. inflate creates the tree and passes it to bind. bind checks
 * the four IDs in a fixed order and throws if any is absent, so a returned instance has all fields
 * set.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

/**
 * Generated representation class for the custom_dialog_view.xml layout file.
 * Used to consume the layout via View Binding.
 */
public final class CustomDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final MaterialEditText etAmount;

  @NonNull
  public final TextView tvAddPromo;

  /**
   * Called only from bind, after each view has been found.
   */
  private CustomDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btCancel, @NonNull MaterialEditText etAmount, @NonNull TextView tvAddPromo) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btCancel = btCancel;
    this.etAmount = etAmount;
    this.tvAddPromo = tvAddPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params during inflation. Attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.custom_dialog_view, parent, false);
    // This branch calls addView on parent directly, so parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id naming the missing view.
    missingId: {
      // Views are checked in the order btAdd, btCancel, etAmount, tvAddPromo, so the error names
      // the earliest one that is missing.
      id = R.id.btAdd;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.etAmount;
      MaterialEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvAddPromo;
      TextView tvAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPromo == null) {
        break missingId;
      }

      // If the root view is not a RelativeLayout, the cast throws ClassCastException.
      return new CustomDialogViewBinding((RelativeLayout) rootView, btAdd, btCancel, etAmount,
          tvAddPromo);
    }
    // Uses the resource name rather than the integer ID, so a missing etAmount is reported as
    // id/etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
