package com.mivalio.listener;

/**
 * A removed recurring date was tapped, to be restored.
 */
public interface OnItemSelectedListener {
    void apiRemoveException(String date);
}
