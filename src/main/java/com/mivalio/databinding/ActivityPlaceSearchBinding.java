/*
 * Holds typed references to the twelve views of the activity_place_search layout under a
 * LinearLayout root. These include a search field, a search list, a no-results panel with its text
 * and image, back and action bar containers, and plain views such as the separator. The two
 * inflate methods end in bind, which looks up each child by id in field order, stops at the first
 * one that is absent and throws with its resource name. A binding is only built when every field
 * was found, and getRoot hands back the root for display.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView fragTasksListIvNoData;

  /**
   * Declared as AppCompatTextView, and bind returns it with that type, so callers use TextView
   * methods on it.
   */
  @NonNull
  public final AppCompatTextView ivDelete;

  @NonNull
  public final AppCompatImageView ivJungleworksIcon;

  @NonNull
  public final LinearLayout llAddressListParent;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlNoSearchResult;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvNoSearchResults;

  /**
   * Typed as a plain View, so only View-level properties can be reached without a cast.
   */
  @NonNull
  public final View vLogoSeperator;

  private ActivityPlaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView fragTasksListIvNoData,
      @NonNull AppCompatTextView ivDelete, @NonNull AppCompatImageView ivJungleworksIcon,
      @NonNull LinearLayout llAddressListParent, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlActionBar,
      @NonNull RelativeLayout rlNoSearchResult, @NonNull RecyclerView rvSearchList,
      @NonNull TextView tvNoSearchResults, @NonNull View vLogoSeperator) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragTasksListIvNoData = fragTasksListIvNoData;
    this.ivDelete = ivDelete;
    this.ivJungleworksIcon = ivJungleworksIcon;
    this.llAddressListParent = llAddressListParent;
    this.llBack = llBack;
    this.llSearch = llSearch;
    this.rlActionBar = rlActionBar;
    this.rlNoSearchResult = rlNoSearchResult;
    this.rvSearchList = rvSearchList;
    this.tvNoSearchResults = tvNoSearchResults;
    this.vLogoSeperator = vLogoSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only supplies layout params, and a null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.etSearch;
      // The lookup's result is cast to the declared type on assignment. A view of the wrong type
      // under this id therefore throws ClassCastException instead of breaking out.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The id is frag_tasks_list_iv_no_data while the field is fragTasksListIvNoData, so a miss
      // is reported under the id's name.
      id = R.id.frag_tasks_list_iv_no_data;
      AppCompatImageView fragTasksListIvNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragTasksListIvNoData == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatTextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivJungleworksIcon;
      AppCompatImageView ivJungleworksIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJungleworksIcon == null) {
        break missingId;
      }

      id = R.id.llAddressListParent;
      LinearLayout llAddressListParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressListParent == null) {
        break missingId;
      }

      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlNoSearchResult;
      RelativeLayout rlNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchResult == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tvNoSearchResults;
      TextView tvNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResults == null) {
        break missingId;
      }

      id = R.id.vLogoSeperator;
      View vLogoSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vLogoSeperator == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException, even with
      // all twelve children found.
      return new ActivityPlaceSearchBinding((LinearLayout) rootView, etSearch, fragTasksListIvNoData,
          ivDelete, ivJungleworksIcon, llAddressListParent, llBack, llSearch, rlActionBar,
          rlNoSearchResult, rvSearchList, tvNoSearchResults, vLogoSeperator);
    }
    // Only reached by a break, so id holds the first missing child. For example, with rvSearchList
    // absent, the nine lookups before it succeeded, tvNoSearchResults and vLogoSeperator are never
    // searched, and the message names rvSearchList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
