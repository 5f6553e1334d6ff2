/*
 * Gson model holding the list of custom field items; items has no default, so it is null when the
 * key is missing.
 */
package com.mivalio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.models.userdata.Item;

import java.util.ArrayList;

/**
 * Answer of getCustomFieldsForTemplate: the template's custom fields.
 */
public class UniversalPojo {
    @SerializedName("items") @Expose private ArrayList<Item> items;

    public ArrayList<Item> getItems() { return items; }
}
