package com.mivalio.models.workHourAvailability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Work hours of the form (getWorkHourAvailability), "HH:mm"; the task form's time pickers keep
 * within them. Either missing means no limit.
 */
public class Data {
    @SerializedName("start_time") @Expose private String startTime;
    @SerializedName("end_time") @Expose private String endTime;

    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
}
