/*
 * Holds typed references to the views of layout_task_description: an AppCompatEditText, a header
 * RelativeLayout and two TextViews under a LinearLayout root. inflate creates the tree detached,
 * attaches it on request, and passes it to bind. bind finds each child by ID and throws, naming
 * the ID, at the first one not found. llNotes needs no lookup because it is the root cast to
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class LayoutTaskDescriptionBinding implements ViewBinding {
  /**
   * Same object as llNotes; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final RelativeLayout rlDescriptionHeader;

  @NonNull
  public final TextView tvCartHeader;

  @NonNull
  public final TextView tvDescriptionAction;

  private LayoutTaskDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etDescription, @NonNull LinearLayout llNotes,
      @NonNull RelativeLayout rlDescriptionHeader, @NonNull TextView tvCartHeader,
      @NonNull TextView tvDescriptionAction) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.llNotes = llNotes;
    this.rlDescriptionHeader = rlDescriptionHeader;
    this.tvCartHeader = tvCartHeader;
    this.tvDescriptionAction = tvDescriptionAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; when attachToParent is
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_task_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskDescriptionBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // Each search is preceded by setting id, so a break leaves id on the view that failed, such as
    // R.id.tvCartHeader if that TextView is missing.
    missingId: {
      id = R.id.etDescription;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException
      // before the header lookups run.
      LinearLayout llNotes = (LinearLayout) rootView;

      id = R.id.rlDescriptionHeader;
      RelativeLayout rlDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.tvCartHeader;
      TextView tvCartHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCartHeader == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAction;
      TextView tvDescriptionAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAction == null) {
        break missingId;
      }

      return new LayoutTaskDescriptionBinding((LinearLayout) rootView, etDescription, llNotes,
          rlDescriptionHeader, tvCartHeader, tvDescriptionAction);
    }
    // Only the first missing view in field order is named; getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
