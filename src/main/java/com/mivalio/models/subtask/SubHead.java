/*
 * A table sub-heading entry with an id, a heading and a text value, which Gson maps from the keys
 * id, head and val; val is set through setVal.
 */
package com.mivalio.models.subtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubHead {
    @SerializedName("id") @Expose private Integer id;
    @SerializedName("head") @Expose private String head;
    @SerializedName("val") @Expose private String val;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    public void setVal(String val) { this.val = val; }
}
