/*
 * Holds typed references into a list dialog whose FrameLayout root contains a window container, a
 * message text, a ListView and an inner LinearLayout. inflate builds the view tree and hands it to
 * bind. bind finds each child by id and fails with a NullPointerException naming the first absent
 * id.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class DialogWithListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView dlgPriorityLvw;

  @NonNull
  public final RelativeLayout layoutWindow;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final FrameLayout rv;

  @NonNull
  public final TextView textMessage;

  private DialogWithListBinding(@NonNull FrameLayout rootView, @NonNull ListView dlgPriorityLvw,
      @NonNull RelativeLayout layoutWindow, @NonNull LinearLayout rl1, @NonNull FrameLayout rv,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.dlgPriorityLvw = dlgPriorityLvw;
    this.layoutWindow = layoutWindow;
    this.rl1 = rl1;
    this.rv = rv;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines; if attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error reports when several views are
      // absent.
      id = R.id.dlg_priority_lvw;
      ListView dlgPriorityLvw = ViewBindings.findChildViewById(rootView, id);
      if (dlgPriorityLvw == null) {
        break missingId;
      }

      id = R.id.layoutWindow;
      RelativeLayout layoutWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindow == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The root is cast for this field between lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException here, before textMessage is checked, even if
      // textMessage is also missing.
      FrameLayout rv = (FrameLayout) rootView;

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new DialogWithListBinding((FrameLayout) rootView, dlgPriorityLvw, layoutWindow, rl1,
          rv, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
