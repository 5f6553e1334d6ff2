package com.mivalio.models.recurringRulesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One projected date ("yyyy-MM-dd") of a recurring rule; removed 1 marks an exception.
 */
public class ProjectedTask {
    @SerializedName("date") @Expose private String date;
    @SerializedName("removed") @Expose private int removed;
    private transient boolean isChecked;

    public String getDate() { return date; }
    public int getRemoved() { return removed; }
    public boolean isChecked() { return isChecked; }
    public void setChecked(boolean checked) { isChecked = checked; }
}
