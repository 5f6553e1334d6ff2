/*
 * Wraps the inflated activity_select_agents layout, whose root is a LinearLayout, and holds typed
 * references to eight of its child views. Both inflate overloads end in bind. bind finds each
 * required child by id and throws for the first one that is absent; otherwise it passes all of
 * them to the private constructor. Because only bind calls that constructor, every field of a
 * built instance refers to a view found under the root.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivitySelectAgentsBinding implements ViewBinding {
  /**
   * The view given to bind, stored as a LinearLayout and returned by getRoot to satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ImageView ivNoAgents;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RecyclerView rvServiceProviders;

  @NonNull
  public final Button tvContinue;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNoAgents;

  @NonNull
  public final Button tvRetry;

  /**
   * Private so that bind, which has already checked each argument for null, is the only way to
   * create an instance.
   */
  private ActivitySelectAgentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull ImageView ivNoAgents,
      @NonNull RelativeLayout rlActionBar, @NonNull RecyclerView rvServiceProviders,
      @NonNull Button tvContinue, @NonNull TextView tvHeading, @NonNull TextView tvNoAgents,
      @NonNull Button tvRetry) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivNoAgents = ivNoAgents;
    this.rlActionBar = rlActionBar;
    this.rvServiceProviders = rvServiceProviders;
    this.tvContinue = tvContinue;
    this.tvHeading = tvHeading;
    this.tvNoAgents = tvNoAgents;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root instead of the parent, while
    // a non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAgentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below,
    // skipping the return; id then still holds the id that was not found.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivNoAgents;
      ImageView ivNoAgents = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAgents == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rvServiceProviders;
      RecyclerView rvServiceProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceProviders == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      Button tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNoAgents;
      TextView tvNoAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgents == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      Button tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivitySelectAgentsBinding((LinearLayout) rootView, ibBack, ivNoAgents,
          rlActionBar, rvServiceProviders, tvContinue, tvHeading, tvNoAgents, tvRetry);
    }
    // Turns the failing id into its full resource name in package:id/entry form, so a missing
    // ivNoAgents is reported as com.mivalio:id/ivNoAgents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
