package com.mivalio.listener;

/**
 * Answer of the "disable only / cancel selected" dialog.
 */
public interface OnDisableSelectedListener {
    void apiAddExceptions(boolean isDisable);
}
