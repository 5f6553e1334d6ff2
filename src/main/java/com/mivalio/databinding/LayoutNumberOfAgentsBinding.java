/*
 * Binds the agent count layout to typed fields: add and minus buttons around a quantity text, plus
 * a heading area. inflate inflates the layout resource and calls bind. bind checks for each
 * required child by ID and either builds the binding or throws, naming the first absent view. The
 * resulting fields and getRoot let callers reach these views without further ID searches.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutNumberOfAgentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibAddButtonAgents;

  @NonNull
  public final AppCompatImageButton ibMinusButtonAgents;

  /**
   * Refers to the root LinearLayout, not a separate child; bind casts the root into it.
   */
  @NonNull
  public final LinearLayout llPromoCodeViewAgents;

  @NonNull
  public final RelativeLayout rlDescriptionHeaderAgents;

  @NonNull
  public final TextView tvNumberOfAgents;

  @NonNull
  public final TextView tvQuantityAgents;

  private LayoutNumberOfAgentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibAddButtonAgents,
      @NonNull AppCompatImageButton ibMinusButtonAgents,
      @NonNull LinearLayout llPromoCodeViewAgents,
      @NonNull RelativeLayout rlDescriptionHeaderAgents, @NonNull TextView tvNumberOfAgents,
      @NonNull TextView tvQuantityAgents) {
    this.rootView = rootView;
    this.ibAddButtonAgents = ibAddButtonAgents;
    this.ibMinusButtonAgents = ibMinusButtonAgents;
    this.llPromoCodeViewAgents = llPromoCodeViewAgents;
    this.rlDescriptionHeaderAgents = rlDescriptionHeaderAgents;
    this.tvNumberOfAgents = tvNumberOfAgents;
    this.tvQuantityAgents = tvQuantityAgents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberOfAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberOfAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only provides layout params. With
    // attachToParent true, addView attaches the view, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_number_of_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberOfAgentsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of these checks decides which missing view is reported. Only the first null stops
    // the block, and id holds its ID at that moment.
    missingId: {
      // The lookups use the underscored R.id names such as ibAddButton_agents, while the fields
      // drop the underscore. A layout ID change must match the R.id name, not the field name.
      id = R.id.ibAddButton_agents;
      AppCompatImageButton ibAddButtonAgents = ViewBindings.findChildViewById(rootView, id);
      if (ibAddButtonAgents == null) {
        break missingId;
      }

      id = R.id.ibMinusButton_agents;
      AppCompatImageButton ibMinusButtonAgents = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusButtonAgents == null) {
        break missingId;
      }

      // The root stands in for llPromoCodeViewAgents, with no lookup and no change to id. A root
      // of another class throws ClassCastException here.
      LinearLayout llPromoCodeViewAgents = (LinearLayout) rootView;

      id = R.id.rlDescriptionHeader_agents;
      RelativeLayout rlDescriptionHeaderAgents = ViewBindings.findChildViewById(rootView, id);
      if (rlDescriptionHeaderAgents == null) {
        break missingId;
      }

      id = R.id.tvNumberOfAgents;
      TextView tvNumberOfAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfAgents == null) {
        break missingId;
      }

      id = R.id.tvQuantity_agents;
      TextView tvQuantityAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityAgents == null) {
        break missingId;
      }

      return new LayoutNumberOfAgentsBinding((LinearLayout) rootView, ibAddButtonAgents,
          ibMinusButtonAgents, llPromoCodeViewAgents, rlDescriptionHeaderAgents, tvNumberOfAgents,
          tvQuantityAgents);
    }
    // For example, if both image buttons and rlDescriptionHeader_agents are found but
    // tvNumberOfAgents is not, id is R.id.tvNumberOfAgents. Its resource name then ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
