/*
 * Binds the activity_view_card layout by looking up its views once and keeping them as typed,
 * final fields. inflate builds the tree and passes it to bind, and bind checks seven ids in order,
 * throwing with the name of the first one missing. One entry, viewCardHeader, is not a plain view
 * but a nested binding built from the header view, so a successful bind also depends on
 * LayoutHeaderCommonNewBinding.bind succeeding.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ActivityViewCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCardHolderName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  /**
   * Declared as a Button even though its name starts with tv, so bind requires the view with id
   * tvDeleteCard to be a Button.
   */
  @NonNull
  public final Button tvDeleteCard;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateLabel;

  /**
   * A nested binding rather than a view, built by passing the view found under id viewCardHeader
   * to LayoutHeaderCommonNewBinding.bind.
   */
  @NonNull
  public final LayoutHeaderCommonNewBinding viewCardHeader;

  private ActivityViewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCardHolderName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardType, @NonNull Button tvDeleteCard, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvExpiryDateLabel, @NonNull LayoutHeaderCommonNewBinding viewCardHeader) {
    this.rootView = rootView;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvDeleteCard = tvDeleteCard;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateLabel = tvExpiryDateLabel;
    this.viewCardHeader = viewCardHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the optional parent only supplies layout
    // parameters, and attachToParent must only be true with a non-null parent since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCardHolderName;
      TextView tvCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolderName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvDeleteCard;
      Button tvDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCard == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDateLabel;
      TextView tvExpiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateLabel == null) {
        break missingId;
      }

      id = R.id.viewCardHeader;
      // Looked up as a plain View, so only its presence is checked here, not its type.
      View viewCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCardHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, and nothing here catches an exception from this
      // call, so a failure inside the header escapes with that call's own message instead of the
      // one below.
      LayoutHeaderCommonNewBinding binding_viewCardHeader = LayoutHeaderCommonNewBinding.bind(viewCardHeader);

      return new ActivityViewCardBinding((RelativeLayout) rootView, tvCardHolderName, tvCardNumber,
          tvCardType, tvDeleteCard, tvExpiryDate, tvExpiryDateLabel, binding_viewCardHeader);
    }
    // id holds the first lookup that failed, e.g. R.id.tvCardType when tvCardHolderName and
    // tvCardNumber were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
