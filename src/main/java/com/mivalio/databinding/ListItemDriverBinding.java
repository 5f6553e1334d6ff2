/*
 * Gives typed access to a list row whose root is a RelativeLayout holding nine required child
 * views, among them a CheckBox, a RoundishImageView and five TextViews; the root is also exposed a
 * second time as rlAgentView. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks the children up in a fixed order and either builds the binding or throws on the first
 * one it cannot find, so a returned binding never holds a null field.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;
import com.mivalio.plugin.RoundishImageView;

public final class ListItemDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ibAgentSelect;

  @NonNull
  public final RelativeLayout itemFlListNlevel;

  @NonNull
  public final RoundishImageView ivAgentName;

  @NonNull
  public final LinearLayout llAgentView;

  /**
   * Refers to the same object as rootView; bind fills it from a cast of the root, not from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlAgentView;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentPrice;

  @NonNull
  public final TextView tvAgentTag;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final TextView tvRatings;

  private ListItemDriverBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ibAgentSelect,
      @NonNull RelativeLayout itemFlListNlevel, @NonNull RoundishImageView ivAgentName,
      @NonNull LinearLayout llAgentView, @NonNull RelativeLayout rlAgentView,
      @NonNull TextView tvAgentName, @NonNull TextView tvAgentPrice, @NonNull TextView tvAgentTag,
      @NonNull TextView tvEta, @NonNull TextView tvRatings) {
    this.rootView = rootView;
    this.ibAgentSelect = ibAgentSelect;
    this.itemFlListNlevel = itemFlListNlevel;
    this.ivAgentName = ivAgentName;
    this.llAgentView = llAgentView;
    this.rlAgentView = rlAgentView;
    this.tvAgentName = tvAgentName;
    this.tvAgentPrice = tvAgentPrice;
    this.tvAgentTag = tvAgentTag;
    this.tvEta = tvEta;
    this.tvRatings = tvRatings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout params; the row is
    // added by addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDriverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ibAgentSelect;
      CheckBox ibAgentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ibAgentSelect == null) {
        break missingId;
      }

      id = R.id.item_fl_list_nlevel;
      RelativeLayout itemFlListNlevel = ViewBindings.findChildViewById(rootView, id);
      if (itemFlListNlevel == null) {
        break missingId;
      }

      id = R.id.ivAgentName;
      RoundishImageView ivAgentName = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentName == null) {
        break missingId;
      }

      id = R.id.llAgentView;
      LinearLayout llAgentView = ViewBindings.findChildViewById(rootView, id);
      if (llAgentView == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never takes the missing-view path; a root that is not a
      // RelativeLayout throws ClassCastException here, after the first four children were found.
      RelativeLayout rlAgentView = (RelativeLayout) rootView;

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentPrice;
      TextView tvAgentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPrice == null) {
        break missingId;
      }

      id = R.id.tvAgentTag;
      TextView tvAgentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTag == null) {
        break missingId;
      }

      id = R.id.tvEta;
      TextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      return new ListItemDriverBinding((RelativeLayout) rootView, ibAgentSelect, itemFlListNlevel,
          ivAgentName, llAgentView, rlAgentView, tvAgentName, tvAgentPrice, tvAgentTag, tvEta,
          tvRatings);
    }
    // Example: if tvEta is absent, every earlier lookup succeeds, id stays at R.id.tvEta, the
    // break skips the constructor and this line turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
