package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extra custom fields (user or delivery options) of a form or catalogue entry.
 */
public class UserOptions implements Serializable {
    @SerializedName("items") @Expose private List<Item> items = new ArrayList<>();

    public List<Item> getItems() { return items; }
}
