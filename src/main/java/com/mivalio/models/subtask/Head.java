package com.mivalio.models.subtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One column of a Table custom field. type: text, number, phone, status, dropdown or location;
 * input is the comma list of a dropdown.
 */
public class Head {
    @SerializedName("id") @Expose private Integer id;
    @SerializedName("label") @Expose private String label;
    @SerializedName("type") @Expose private String type;
    @SerializedName("is_mandatory") @Expose private boolean isMandatory;
    @SerializedName("is_editable") @Expose private boolean isEditable;
    @SerializedName("input") @Expose private String input;

    public Integer getId() { return id; }
    public String getLabel() { return label; }
    public String getType() { return type; }
    public boolean isMandatory() { return isMandatory; }
    public boolean isEditable() { return isEditable; }
    public String getInput() { return input; }
}
