/*
 * Binds the activity_checkout layout to typed fields on a RelativeLayout root: a DrawerLayout, two
 * LinearLayout task lists, a NestedScrollView, header and action views, and an included layout
 * held as a LayoutNumberOfAgentsBinding. inflate inflates without attaching, adds the view to the
 * parent only when asked, then calls bind. bind resolves the nine required views in order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id drawer_layout; field names are camel-cased from the ids, so renaming the id in the
   * layout changes which constant bind must use.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llDeliveryTaskList;

  /**
   * Holds the binding made from the included view with id ll_number_of_agents, not the raw view.
   */
  @NonNull
  public final LayoutNumberOfAgentsBinding llNumberOfAgents;

  @NonNull
  public final LinearLayout llPickupTaskList;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final NestedScrollView svCheckout;

  @NonNull
  public final TextView tvAddDelivery;

  @NonNull
  public final TextView tvAddPickup;

  @NonNull
  public final Button tvProceedToPay;

  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llDeliveryTaskList,
      @NonNull LayoutNumberOfAgentsBinding llNumberOfAgents,
      @NonNull LinearLayout llPickupTaskList, @NonNull RelativeLayout rlHeader,
      @NonNull NestedScrollView svCheckout, @NonNull TextView tvAddDelivery,
      @NonNull TextView tvAddPickup, @NonNull Button tvProceedToPay) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llDeliveryTaskList = llDeliveryTaskList;
    this.llNumberOfAgents = llNumberOfAgents;
    this.llPickupTaskList = llPickupTaskList;
    this.rlHeader = rlHeader;
    this.svCheckout = svCheckout;
    this.tvAddDelivery = tvAddDelivery;
    this.tvAddPickup = tvAddPickup;
    this.tvProceedToPay = tvProceedToPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView runs afterwards and needs
    // a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order shown, so when several views are absent, only the first in that
   * order is reported.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.llDeliveryTaskList;
      LinearLayout llDeliveryTaskList = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTaskList == null) {
        break missingId;
      }

      id = R.id.ll_number_of_agents;
      // Fetched as a plain View and wrapped in LayoutNumberOfAgentsBinding only after the null
      // check.
      View llNumberOfAgents = ViewBindings.findChildViewById(rootView, id);
      if (llNumberOfAgents == null) {
        break missingId;
      }
      LayoutNumberOfAgentsBinding binding_llNumberOfAgents = LayoutNumberOfAgentsBinding.bind(llNumberOfAgents);

      id = R.id.llPickupTaskList;
      LinearLayout llPickupTaskList = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTaskList == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.svCheckout;
      NestedScrollView svCheckout = ViewBindings.findChildViewById(rootView, id);
      if (svCheckout == null) {
        break missingId;
      }

      id = R.id.tvAddDelivery;
      TextView tvAddDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDelivery == null) {
        break missingId;
      }

      id = R.id.tvAddPickup;
      TextView tvAddPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPickup == null) {
        break missingId;
      }

      id = R.id.tvProceedToPay;
      Button tvProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedToPay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the view given to bind to be a
      // RelativeLayout.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, drawerLayout,
          llDeliveryTaskList, binding_llNumberOfAgents, llPickupTaskList, rlHeader, svCheckout,
          tvAddDelivery, tvAddPickup, tvProceedToPay);
    }
    // The numeric id is turned into its resource name so the error is readable; for example, a
    // missing svCheckout yields a message ending in id/svCheckout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
