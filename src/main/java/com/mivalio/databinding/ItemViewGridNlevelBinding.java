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

/**
 * Exposes the views of the grid n-level item as final fields, all guaranteed non-null once an
 * instance exists.
 */
public final class ItemViewGridNlevelBinding implements ViewBinding {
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
    public final LinearLayout llNLevelParent;

    @NonNull
    public final RelativeLayout rlButtons;

    @NonNull
    public final RelativeLayout rlNLevelImageParent;

    /**
     * Typed as an image button, not a text view, so the layout must provide an
     * AppCompatImageButton under this id.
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
     * Reachable only through bind, which passes the root twice: as rootView and as llNLevelParent.
     */
    private ItemViewGridNlevelBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageButton ivAddButton, @NonNull AppCompatImageButton ivMinusButton,
            @NonNull RoundishImageView ivNLevelImage, @NonNull LinearLayout llButtonsLayout,
            @NonNull LinearLayout llNLevelParent, @NonNull RelativeLayout rlButtons,
            @NonNull RelativeLayout rlNLevelImageParent, @NonNull AppCompatImageButton tvAddButton,
            @NonNull TextView tvAddRemoveButton, @NonNull TextView tvDescription1,
            @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
            @NonNull TextView tvDescription4, @NonNull TextView tvProductQuantity) {
        this.rootView = rootView;
        this.ivAddButton = ivAddButton;
        this.ivMinusButton = ivMinusButton;
        this.ivNLevelImage = ivNLevelImage;
        this.llButtonsLayout = llButtonsLayout;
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
    public static ItemViewGridNlevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller receives a detached root and must add it to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewGridNlevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only shapes the layout
        // params, and the separate addView does the attaching, so the root is what gets bound.
        View root = inflater.inflate(R.layout.item_view_grid_nlevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewGridNlevelBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on failure, it identifies the view that could not be
        // found.
        int id;
        // The first null lookup leaves this block and reaches the throw. A complete layout returns
        // from inside the block and never reaches it.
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
            // Assignment to RoundishImageView casts the found view, so a different view class
            // under this id raises ClassCastException.
            RoundishImageView ivNLevelImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNLevelImage == null) {
                break missingId;
            }

            id = R.id.llButtonsLayout;
            LinearLayout llButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsLayout == null) {
                break missingId;
            }

            // The root itself is used here, with no search by id. It must be a LinearLayout, or
            // the cast throws before the remaining views are checked.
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

            // Runs only after all ten lookups succeeded. Unlike the banner binding, no
            // llDescription is required or passed.
            return new ItemViewGridNlevelBinding((LinearLayout) rootView, ivAddButton, ivMinusButton,
                    ivNLevelImage, llButtonsLayout, llNLevelParent, rlButtons, rlNLevelImageParent,
                    tvAddButton, tvAddRemoveButton, tvDescription1, tvDescription2, tvDescription3,
                    tvDescription4, tvProductQuantity);
        }
        // Example: if rlButtons is missing, lookup stops with id set to R.id.rlButtons. The later
        // views are not checked, and getResourceName supplies the full resource name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers get either a fully
        // bound object or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
