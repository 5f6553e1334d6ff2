package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A branch of a conditional custom field: the fields shown when the parent's value is value.
 */
public class ChildItem implements Serializable {
    @SerializedName("value") @Expose private String value;
    @SerializedName("items") @Expose private ArrayList<Item> items;

    public String getValue() { return value; }
    public ArrayList<Item> getItems() { return items; }
}
