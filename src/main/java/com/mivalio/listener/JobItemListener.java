package com.mivalio.listener;

import android.view.View;

/**
 * Callbacks from a pickup or delivery row of the checkout screen to its host.
 */
public interface JobItemListener {
    void setTaskItemPosition(View view, boolean isPickup);

    void closeOtherItems(View view, boolean isPickup);

    void onTaskRemoved(View view, boolean isPickup);
}
