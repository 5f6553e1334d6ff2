package com.mivalio.listener;

import java.util.ArrayList;

/**
 * Reports the number of checked recurring dates and the dates to delete.
 */
public interface OnCountChange {
    void onCountChanged(int count);

    void deleteTask(ArrayList<String> list);
}
