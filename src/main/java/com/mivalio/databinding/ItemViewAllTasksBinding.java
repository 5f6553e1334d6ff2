/*
 * Holds direct references to every view of the all-tasks row layout, found once so callers need no
 * repeated lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order. It throws at the first one it cannot find;
 * otherwise it passes them all to the private constructor. The root is both what getRoot returns
 * and the llParent field, so the layout's root must be a RelativeLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class ItemViewAllTasksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivRecurring;

    @NonNull
    public final LinearLayout llDeliveryTask;

    /**
     * Never looked up by id: bind assigns the root itself here.
     */
    @NonNull
    public final RelativeLayout llParent;

    @NonNull
    public final LinearLayout llPickupTask;

    @NonNull
    public final LinearLayout llTaskStatus;

    @NonNull
    public final RelativeLayout rlStatus;

    @NonNull
    public final TextView tvDeliveryAddress;

    @NonNull
    public final TextView tvDeliveryCount;

    @NonNull
    public final TextView tvDeliveryDate;

    @NonNull
    public final TextView tvDeliveryOtp;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvPickupAddress;

    @NonNull
    public final TextView tvPickupCount;

    @NonNull
    public final TextView tvPickupDate;

    @NonNull
    public final TextView tvPickupOtp;

    @NonNull
    public final View vDeliveryPoint;

    @NonNull
    public final View vPickUpDeliverDivider;

    @NonNull
    public final View vPickupPoint;

    @NonNull
    public final View vSeparator;

    /**
     * Private, so an instance exists only after bind has found every view non-null.
     */
    private ItemViewAllTasksBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivRecurring, @NonNull LinearLayout llDeliveryTask,
            @NonNull RelativeLayout llParent, @NonNull LinearLayout llPickupTask,
            @NonNull LinearLayout llTaskStatus, @NonNull RelativeLayout rlStatus,
            @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryCount,
            @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryOtp,
            @NonNull TextView tvOrderStatus, @NonNull TextView tvPickupAddress,
            @NonNull TextView tvPickupCount, @NonNull TextView tvPickupDate,
            @NonNull TextView tvPickupOtp, @NonNull View vDeliveryPoint,
            @NonNull View vPickUpDeliverDivider, @NonNull View vPickupPoint,
            @NonNull View vSeparator) {
        this.rootView = rootView;
        this.ivRecurring = ivRecurring;
        this.llDeliveryTask = llDeliveryTask;
        this.llParent = llParent;
        this.llPickupTask = llPickupTask;
        this.llTaskStatus = llTaskStatus;
        this.rlStatus = rlStatus;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryCount = tvDeliveryCount;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDeliveryOtp = tvDeliveryOtp;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPickupAddress = tvPickupAddress;
        this.tvPickupCount = tvPickupCount;
        this.tvPickupDate = tvPickupDate;
        this.tvPickupOtp = tvPickupOtp;
        this.vDeliveryPoint = vDeliveryPoint;
        this.vPickUpDeliverDivider = vPickUpDeliverDivider;
        this.vPickupPoint = vPickupPoint;
        this.vSeparator = vSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewAllTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached, and the caller must add it to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewAllTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent then only supplies
        // layout params, and the view is added by the addView below. Either way the root, not the
        // parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_view_all_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewAllTasksBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Only when every
        // lookup succeeds does the block return.
        missingId: {
            id = R.id.ivRecurring;
            // Searches the root's descendants for this id and yields null if it is absent. A view
            // of another type under this id would fail the cast on assignment.
            AppCompatImageView ivRecurring = ViewBindings.findChildViewById(rootView, id);
            if (ivRecurring == null) {
                break missingId;
            }

            id = R.id.llDeliveryTask;
            LinearLayout llDeliveryTask = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryTask == null) {
                break missingId;
            }

            // No lookup here: the root is cast and reused. A root that is not a RelativeLayout
            // throws ClassCastException at this point, before the remaining lookups run.
            RelativeLayout llParent = (RelativeLayout) rootView;

            id = R.id.llPickupTask;
            LinearLayout llPickupTask = ViewBindings.findChildViewById(rootView, id);
            if (llPickupTask == null) {
                break missingId;
            }

            id = R.id.llTaskStatus;
            LinearLayout llTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (llTaskStatus == null) {
                break missingId;
            }

            id = R.id.rlStatus;
            RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlStatus == null) {
                break missingId;
            }

            id = R.id.tvDeliveryAddress;
            TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tvDeliveryCount;
            TextView tvDeliveryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryCount == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDate;
            TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDate == null) {
                break missingId;
            }

            id = R.id.tvDeliveryOtp;
            TextView tvDeliveryOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryOtp == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvPickupAddress;
            TextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupAddress == null) {
                break missingId;
            }

            id = R.id.tvPickupCount;
            TextView tvPickupCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupCount == null) {
                break missingId;
            }

            id = R.id.tvPickupDate;
            TextView tvPickupDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupDate == null) {
                break missingId;
            }

            id = R.id.tvPickupOtp;
            TextView tvPickupOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupOtp == null) {
                break missingId;
            }

            id = R.id.vDeliveryPoint;
            View vDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
            if (vDeliveryPoint == null) {
                break missingId;
            }

            id = R.id.vPickUpDeliverDivider;
            View vPickUpDeliverDivider = ViewBindings.findChildViewById(rootView, id);
            if (vPickUpDeliverDivider == null) {
                break missingId;
            }

            id = R.id.vPickupPoint;
            View vPickupPoint = ViewBindings.findChildViewById(rootView, id);
            if (vPickupPoint == null) {
                break missingId;
            }

            id = R.id.vSeparator;
            View vSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vSeparator == null) {
                break missingId;
            }

            // Reached only when all lookups above succeeded. The root is cast again for rootView,
            // so rootView and llParent refer to one view.
            return new ItemViewAllTasksBinding((RelativeLayout) rootView, ivRecurring,
                    llDeliveryTask, llParent, llPickupTask, llTaskStatus, rlStatus,
                    tvDeliveryAddress, tvDeliveryCount, tvDeliveryDate, tvDeliveryOtp,
                    tvOrderStatus, tvPickupAddress, tvPickupCount, tvPickupDate, tvPickupOtp,
                    vDeliveryPoint, vPickUpDeliverDivider, vPickupPoint, vSeparator);
        }
        // Example: if tvDeliveryCount is absent, the block breaks with id equal to
        // R.id.tvDeliveryCount. getResourceName turns that into its full package:type/entry name
        // for the message. The views looked up before it were found; those after it were never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing instead of returning null, so no caller ever
        // receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
