/*
 * Binds the views of the layout_change_device_type layout into typed fields: a button, a checkbox
 * and two of the app's MaterialEditText inputs. The inflate overloads create the tree and pass its
 * root to bind. bind finds the four children by ID and reuses the root itself as llSOSLayout. Any
 * missing ID aborts binding with a NullPointerException naming that ID.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.MaterialEditText;

public final class LayoutChangeDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSet;

  @NonNull
  public final CheckBox cbOrderNow;

  @NonNull
  public final MaterialEditText etAccessToken;

  @NonNull
  public final MaterialEditText etDeviceType;

  /**
   * Same object as rootView; bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final LinearLayout llSOSLayout;

  private LayoutChangeDeviceTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btSet,
      @NonNull CheckBox cbOrderNow, @NonNull MaterialEditText etAccessToken,
      @NonNull MaterialEditText etDeviceType, @NonNull LinearLayout llSOSLayout) {
    this.rootView = rootView;
    this.btSet = btSet;
    this.cbOrderNow = cbOrderNow;
    this.etAccessToken = etAccessToken;
    this.etDeviceType = etDeviceType;
    this.llSOSLayout = llSOSLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a non-null parent is then
    // required if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_change_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeDeviceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID in the order
    // checked.
    missingId: {
      id = R.id.btSet;
      Button btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.cbOrderNow;
      CheckBox cbOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderNow == null) {
        break missingId;
      }

      id = R.id.etAccessToken;
      MaterialEditText etAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (etAccessToken == null) {
        break missingId;
      }

      id = R.id.etDeviceType;
      MaterialEditText etDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceType == null) {
        break missingId;
      }

      // Needs no null check because the root is cast, not searched for; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llSOSLayout = (LinearLayout) rootView;

      return new LayoutChangeDeviceTypeBinding((LinearLayout) rootView, btSet, cbOrderNow,
          etAccessToken, etDeviceType, llSOSLayout);
    }
    // Converts the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
