/*
 * Gives typed access to the views of a workflow screen rooted in a RelativeLayout: a
 * swipe-to-refresh list, a tab bar with a pager, total and subtotal texts, and loader and
 * empty-state containers. inflate creates the view tree and forwards it to bind, which is also the
 * entry point for an already inflated view. bind resolves eleven child ids in a fixed order and
 * passes them with the root to the private constructor. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivalio.R;

public final class FragmentNlevelWorkFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoTask;

  @NonNull
  public final RelativeLayout rlNLevelWorkFlowLoader;

  @NonNull
  public final RelativeLayout rlNoProduct;

  @NonNull
  public final RelativeLayout rlTotalQuantity;

  @NonNull
  public final RecyclerView rvNLevelWorkFlowList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotalQuantity;

  /**
   * Held as a plain View, so a view of any type under this id is accepted.
   */
  @NonNull
  public final View vSchedule;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNlevelWorkFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoTask, @NonNull RelativeLayout rlNLevelWorkFlowLoader,
      @NonNull RelativeLayout rlNoProduct, @NonNull RelativeLayout rlTotalQuantity,
      @NonNull RecyclerView rvNLevelWorkFlowList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTotalQuantity, @NonNull View vSchedule,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivNoTask = ivNoTask;
    this.rlNLevelWorkFlowLoader = rlNLevelWorkFlowLoader;
    this.rlNoProduct = rlNoProduct;
    this.rlTotalQuantity = rlTotalQuantity;
    this.rvNLevelWorkFlowList = rvNLevelWorkFlowList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvSubTotal = tvSubTotal;
    this.tvTotalQuantity = tvTotalQuantity;
    this.vSchedule = vSchedule;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNlevelWorkFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNlevelWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, addView runs afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nlevel_work_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNlevelWorkFlowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a failed lookup breaks out with id naming that view.
    // For example, if the layout lacks tabLayout, the first six lookups succeed and the message
    // names R.id.tabLayout.
    missingId: {
      id = R.id.ivNoTask;
      // The search covers the root's descendants, not the root itself.
      AppCompatImageView ivNoTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTask == null) {
        break missingId;
      }

      id = R.id.rlNLevelWorkFlowLoader;
      RelativeLayout rlNLevelWorkFlowLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlNLevelWorkFlowLoader == null) {
        break missingId;
      }

      id = R.id.rlNoProduct;
      RelativeLayout rlNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlNoProduct == null) {
        break missingId;
      }

      id = R.id.rlTotalQuantity;
      RelativeLayout rlTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalQuantity == null) {
        break missingId;
      }

      id = R.id.rvNLevelWorkFlowList;
      RecyclerView rvNLevelWorkFlowList = ViewBindings.findChildViewById(rootView, id);
      if (rvNLevelWorkFlowList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The result is assigned to a Material TabLayout; a view of another type under this id
      // throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantity;
      TextView tvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      id = R.id.vSchedule;
      View vSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vSchedule == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentNlevelWorkFlowBinding((RelativeLayout) rootView, ivNoTask,
          rlNLevelWorkFlowLoader, rlNoProduct, rlTotalQuantity, rvNLevelWorkFlowList,
          swipeRefreshLayout, tabLayout, tvSubTotal, tvTotalQuantity, vSchedule, viewPager);
    }
    // Reached only through a break; getResourceName turns the id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
