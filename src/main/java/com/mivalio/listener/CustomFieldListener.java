package com.mivalio.listener;

import com.mivalio.models.userdata.Item;

/**
 * Told which custom field row the user is working on, e.g. before a table field opens its screen.
 */
public interface CustomFieldListener {
    void setCustomFieldPosition(Item item);
}
