/*
 * Holds direct references to the views of the banner n-level row layout: image buttons, a
 * RoundishImageView, containers, four description texts and a quantity text. The inflate overloads
 * inflate item_view_banner_nlevel and pass its root to bind. bind resolves each required child by
 * id in a fixed order, throws at the first one missing, and otherwise builds the instance through
 * the private constructor. The root LinearLayout doubles as llNLevelParent. This layout also
 * requires llDescription, which the grid layout's binding does not look up.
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
import com.mivalio.plugin.RoundishImageView;

public final class ItemViewBannerNlevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton ivAddButton;

    @NonNull
    public final AppCompatImageButton ivMinusButton;

    @NonNull
    public final RoundishImageView ivNLevelImage;

    @NonNull
    public final LinearLayout llButtonsLayout;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final LinearLayout llNLevelParent;

    @NonNull
    public final RelativeLayout rlButtons;

    @NonNull
    public final RelativeLayout rlNLevelImageParent;

    /**
     * Declared as an AppCompatImageButton despite its prefix, so the layout must hold an image
     * button under this id or bind fails on the cast.
     */
    @NonNull
    public final AppCompatImageButton tvAddButton;

    @NonNull
    public final TextView tvAddRemoveButton;

    @NonNull
    public final TextView tvDescription1;

    @NonNull
    public final TextView tvDescription2;

    @NonNull
    public final TextView tvDescription3;

    @NonNull
    public final TextView tvDescription4;

    @NonNull
    public final TextView tvProductQuantity;

    /**
     * Only bind calls this, after every argument has been found, so no field is ever null.
     */
    private ItemViewBannerNlevelBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageButton ivAddButton, @NonNull AppCompatImageButton ivMinusButton,
            @NonNull RoundishImageView ivNLevelImage, @NonNull LinearLayout llButtonsLayout,
            @NonNull LinearLayout llDescription, @NonNull LinearLayout llNLevelParent,
            @NonNull RelativeLayout rlButtons, @NonNull RelativeLayout rlNLevelImageParent,
            @NonNull AppCompatImageButton tvAddButton, @NonNull TextView tvAddRemoveButton,
            @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
            @NonNull TextView tvDescription3, @NonNull TextView tvDescription4,
            @NonNull TextView tvProductQuantity) {
        this.rootView = rootView;
        this.ivAddButton = ivAddButton;
        this.ivMinusButton = ivMinusButton;
        this.ivNLevelImage = ivNLevelImage;
        this.llButtonsLayout = llButtonsLayout;
        this.llDescription = llDescription;
        this.llNLevelParent = llNLevelParent;
        this.rlButtons = rlButtons;
        this.rlNLevelImageParent = rlNLevelImageParent;
        this.tvAddButton = tvAddButton;
        this.tvAddRemoveButton = tvAddRemoveButton;
        this.tvDescription1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvDescription3 = tvDescription3;
        this.tvDescription4 = tvDescription4;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewBannerNlevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewBannerNlevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens through the explicit
        // addView, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.item_view_banner_nlevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewBannerNlevelBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the throw below can name the view that was
        // not found.
        int id;
        // A null lookup result breaks out of this block; falling past it means some view was
        // missing.
        missingId: {
            id = R.id.ivAddButton;
            AppCompatImageButton ivAddButton = ViewBindings.findChildViewById(rootView, id);
            if (ivAddButton == null) {
                break missingId;
            }

            id = R.id.ivMinusButton;
            AppCompatImageButton ivMinusButton = ViewBindings.findChildViewById(rootView, id);
            if (ivMinusButton == null) {
                break missingId;
            }

            id = R.id.ivNLevelImage;
            // The result must be a RoundishImageView; a different view type under this id throws
            // ClassCastException instead of reaching the missing-view message.
            RoundishImageView ivNLevelImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNLevelImage == null) {
                break missingId;
            }

            id = R.id.llButtonsLayout;
            LinearLayout llButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsLayout == null) {
                break missingId;
            }

            id = R.id.llDescription;
            // Required here even though the matching grid layout binding has no such field, so
            // each layout file needs its own binding.
            LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDescription == null) {
                break missingId;
            }

            // Not searched for: the root is cast and reused. A root that is not a LinearLayout
            // fails here with ClassCastException.
            LinearLayout llNLevelParent = (LinearLayout) rootView;

            id = R.id.rlButtons;
            RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
            if (rlButtons == null) {
                break missingId;
            }

            id = R.id.rlNLevelImageParent;
            RelativeLayout rlNLevelImageParent = ViewBindings.findChildViewById(rootView, id);
            if (rlNLevelImageParent == null) {
                break missingId;
            }

            id = R.id.tvAddButton;
            AppCompatImageButton tvAddButton = ViewBindings.findChildViewById(rootView, id);
            if (tvAddButton == null) {
                break missingId;
            }

            id = R.id.tvAddRemoveButton;
            TextView tvAddRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (tvAddRemoveButton == null) {
                break missingId;
            }

            id = R.id.tvDescription1;
            TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription1 == null) {
                break missingId;
            }

            id = R.id.tvDescription2;
            TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription2 == null) {
                break missingId;
            }

            id = R.id.tvDescription3;
            TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription3 == null) {
                break missingId;
            }

            id = R.id.tvDescription4;
            TextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription4 == null) {
                break missingId;
            }

            id = R.id.tvProductQuantity;
            TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQuantity == null) {
                break missingId;
            }

            // Reached only when all lookups found their view. rootView and llNLevelParent end up
            // as the same LinearLayout.
            return new ItemViewBannerNlevelBinding((LinearLayout) rootView, ivAddButton,
                    ivMinusButton, ivNLevelImage, llButtonsLayout, llDescription, llNLevelParent,
                    rlButtons, rlNLevelImageParent, tvAddButton, tvAddRemoveButton, tvDescription1,
                    tvDescription2, tvDescription3, tvDescription4, tvProductQuantity);
        }
        // Example: if tvDescription3 is missing, id still equals R.id.tvDescription3 at the break.
        // The message then carries that id's full resource name, and tvDescription4 and
        // tvProductQuantity were never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
