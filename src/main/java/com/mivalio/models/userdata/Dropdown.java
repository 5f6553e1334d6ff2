/*
 * One dropdown choice, an id and its text as Gson reads them; id is boxed and null when absent.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dropdown implements Serializable {
    @SerializedName("id") @Expose private Integer id;
    @SerializedName("value") @Expose private String value;

    public Integer getId() { return id; }
    public String getValue() { return value; }
}
