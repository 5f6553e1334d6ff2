package com.mivalio.models.taskdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a task's history; creationDatetime is "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC).
 */
public class TaskHistory {
    @SerializedName("description") @Expose private String description;
    @SerializedName("creation_datetime") @Expose private String creationDatetime;

    public String getDescription() { return description; }
    public String getCreationDatetime() { return creationDatetime; }
}
