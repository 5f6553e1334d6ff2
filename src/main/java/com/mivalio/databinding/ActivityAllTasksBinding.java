/*
 * Binds the activity_all_tasks layout, whose root is a CoordinatorLayout. It exposes a search
 * EditText with a filter image, a RecyclerView, a SwipeRefreshLayout, a load-more LinearLayout,
 * empty-state image and text, and a divider. Callers get a binding from inflate, which inflates
 * the layout and calls bind, or by calling bind on an existing tree. bind looks up the nine
 * children in order and throws, naming the resource, on the first one it cannot find.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityAllTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgFilterSearch;

  @NonNull
  public final ImageView ivNoTask;

  @NonNull
  public final LinearLayout llLoadMoreView;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final RecyclerView rvAllTasks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed as plain View, so any view class carrying the vDivider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Only reachable from bind, after each reference has been checked against null.
   */
  private ActivityAllTasksBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgFilterSearch, @NonNull ImageView ivNoTask,
      @NonNull LinearLayout llLoadMoreView, @NonNull RelativeLayout rlSearchBar,
      @NonNull RecyclerView rvAllTasks, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoData, @NonNull View vDivider) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgFilterSearch = imgFilterSearch;
    this.ivNoTask = ivNoTask;
    this.llLoadMoreView = llLoadMoreView;
    this.rlSearchBar = rlSearchBar;
    this.rvAllTasks = rvAllTasks;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters while
    // attaching stays under this method's control; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_all_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTasksBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id first, so a break out of this labelled block carries the id of the
    // first absent view to the throw below.
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById is generic, so the cast to each local's type happens on assignment; a
      // view with the right id but another class throws ClassCastException instead of the
      // missing-view error.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgFilterSearch;
      ImageView imgFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterSearch == null) {
        break missingId;
      }

      id = R.id.ivNoTask;
      ImageView ivNoTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTask == null) {
        break missingId;
      }

      id = R.id.llLoadMoreView;
      LinearLayout llLoadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreView == null) {
        break missingId;
      }

      id = R.id.rlSearchBar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.rvAllTasks;
      RecyclerView rvAllTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTasks == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CoordinatorLayout.
      return new ActivityAllTasksBinding((CoordinatorLayout) rootView, edtSearch, imgFilterSearch,
          ivNoTask, llLoadMoreView, rlSearchBar, rvAllTasks, swipeRefreshLayout, tvNoData,
          vDivider);
    }
    // Converts the id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
