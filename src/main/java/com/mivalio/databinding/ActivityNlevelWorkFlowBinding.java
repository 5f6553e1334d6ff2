/*
 * Holds typed references to the views of the activity_nlevel_work_flow layout under a
 * RelativeLayout root: a DrawerLayout, a FrameLayout, a LinearLayout action bar and a
 * ShimmerLayout. It also holds three included layouts, each wrapped in its own binding for the
 * header, search and slider menu. bind looks up the children in field order and passes each
 * included view to that layout's bind straight after finding it. The private constructor receives
 * the finished nested bindings, and getRoot returns the root.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityNlevelWorkFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayoutNLevel;

  @NonNull
  public final LinearLayout rlActionBar;

  @NonNull
  public final ShimmerLayout shimmerViewContainer;

  /**
   * These three fields hold nested bindings rather than views, so code that needs a child of the
   * header, search or slider goes through the matching binding.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding workFlowHeader;

  @NonNull
  public final LayoutSearchNewBinding workFlowSearchNew;

  @NonNull
  public final SliderMenuBinding workFlowSlider;

  private ActivityNlevelWorkFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayoutNLevel,
      @NonNull LinearLayout rlActionBar, @NonNull ShimmerLayout shimmerViewContainer,
      @NonNull LayoutHeaderCommonNewBinding workFlowHeader,
      @NonNull LayoutSearchNewBinding workFlowSearchNew,
      @NonNull SliderMenuBinding workFlowSlider) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameLayoutNLevel = frameLayoutNLevel;
    this.rlActionBar = rlActionBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.workFlowHeader = workFlowHeader;
    this.workFlowSearchNew = workFlowSearchNew;
    this.workFlowSlider = workFlowSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNlevelWorkFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNlevelWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the view is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nlevel_work_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNlevelWorkFlowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutNLevel;
      FrameLayout frameLayoutNLevel = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNLevel == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      LinearLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      // The field is camelCase but the id is shimmer_view_container, so an absence is reported
      // under that id name.
      id = R.id.shimmer_view_container;
      ShimmerLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.work_flow_header;
      View workFlowHeader = ViewBindings.findChildViewById(rootView, id);
      if (workFlowHeader == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. The header is therefore already bound even
      // when a later child turns out to be missing and the method then throws.
      LayoutHeaderCommonNewBinding binding_workFlowHeader = LayoutHeaderCommonNewBinding.bind(workFlowHeader);

      id = R.id.work_flow_search_new;
      View workFlowSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (workFlowSearchNew == null) {
        break missingId;
      }
      LayoutSearchNewBinding binding_workFlowSearchNew = LayoutSearchNewBinding.bind(workFlowSearchNew);

      id = R.id.work_flow_slider;
      View workFlowSlider = ViewBindings.findChildViewById(rootView, id);
      if (workFlowSlider == null) {
        break missingId;
      }
      SliderMenuBinding binding_workFlowSlider = SliderMenuBinding.bind(workFlowSlider);

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityNlevelWorkFlowBinding((RelativeLayout) rootView, drawerLayout,
          frameLayoutNLevel, rlActionBar, shimmerViewContainer, binding_workFlowHeader,
          binding_workFlowSearchNew, binding_workFlowSlider);
    }
    // Only reached through a break, so id names the first missing child. For example, with
    // work_flow_search_new absent, the header is already bound but the message names the search
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
