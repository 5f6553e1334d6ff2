package com.mivalio.models.workHourAvailability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Work hours of the form (getWorkHourAvailability), "HH:mm", one entry per weekday (day 0 is
 * Sunday); the task form's time pickers keep within them. Either time missing means no limit.
 */
public class Data {
    @SerializedName("start_time") @Expose private String startTime;
    @SerializedName("end_time") @Expose private String endTime;
    @SerializedName("day") @Expose private int day;
    @SerializedName("is_available") @Expose private int isAvailable;
    @SerializedName("work_hours") @Expose private List<Data> workHours;

    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public int getDay() { return day; }
    public boolean isAvailable() { return isAvailable == 1; }
    public List<Data> getWorkHours() { return workHours; }
}
