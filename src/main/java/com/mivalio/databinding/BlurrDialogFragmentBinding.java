/*
 * Holds typed references to a dialog layout whose root is a LinearLayout: a nested LinearLayout
 * and four text views. Both inflate overloads end in bind. bind finds the five children in a fixed
 * order and throws at the first absent one, so a returned instance has every field set.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

/**
 * Generated representation class for the blurr_dialog_fragment.xml layout file.
 * Used to consume the layout via View Binding.
 */
public final class BlurrDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root. bind requires it, as it requires the text views.
   */
  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private BlurrDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLL,
      @NonNull TextView tvCancel, @NonNull TextView tvDetails, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLL = infoLL;
    this.tvCancel = tvCancel;
    this.tvDetails = tvDetails;
    this.tvExpiryDate = tvExpiryDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurrDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlurrDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only. Adding the view to the parent
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.blurr_dialog_fragment, parent, false);
    // Attaching requires a non-null parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurrDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labelled block to the exception code after it.
    missingId: {
      // Setting id before each lookup means it names the first missing view in the order infoLL,
      // tvCancel, tvDetails, tvExpiryDate, tvTitle.
      id = R.id.infoLL;
      LinearLayout infoLL = ViewBindings.findChildViewById(rootView, id);
      if (infoLL == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new BlurrDialogFragmentBinding((LinearLayout) rootView, infoLL, tvCancel, tvDetails,
          tvExpiryDate, tvTitle);
    }
    // Looks up the resource name of the missing ID so the message is readable. A missing tvTitle,
    // for example, is reported under id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
