/*
 * Serializable Gson model of one task row, read mostly through getters; only the pickup and
 * delivery datetimes can be rewritten. isCompleted and isDeliveryTask compare the status and type
 * against values from Constants, so those constants decide what counts as completed or as a
 * delivery.
 */
package com.mivalio.models.alltaskdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.appdata.Constants;

import java.io.Serializable;

/**
 * One task of the customer's task list. Job type 0 is a pickup and 1 a delivery; task status 2 is
 * completed. Datetimes are "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
public class Data implements Serializable {
    /**
     * The Integer fields read null when a key is absent, while the int fields below read 0.
     */
    @SerializedName("job_id") @Expose private Integer jobId;
    @SerializedName("job_type") @Expose private Integer jobType;
    @SerializedName("job_status") @Expose private Integer jobStatus;
    @SerializedName("task_status") @Expose private int taskStatus;
    @SerializedName("job_pickup_datetime") @Expose private String jobPickupDatetime;
    @SerializedName("job_delivery_datetime") @Expose private String jobDeliveryDatetime;
    @SerializedName("job_address") @Expose private String jobAddress;
    @SerializedName("job_pickup_address") @Expose private String jobPickupAddress;
    @SerializedName("recurring_id") @Expose private String recurringId;
    @SerializedName("customer_task_otp") @Expose private int customerTaskOtp;
    @SerializedName("is_job_unassigned") @Expose private int isJobUnassigned;
    @SerializedName("creation_datetime") @Expose private String creationDatetime;
    @SerializedName("vertical") @Expose private int vertical;
    @SerializedName("form_id") @Expose private int formId;

    public Integer getJobId() { return jobId; }
    public Integer getJobType() { return jobType; }
    public Integer getJobStatus() { return jobStatus; }
    public int getTaskStatus() { return taskStatus; }
    public String getJobPickupDatetime() { return jobPickupDatetime; }
    /**
     * These are the only setters; they replace the parsed string, and nothing here checks the new
     * value's format.
     */
    public void setJobPickupDatetime(String jobPickupDatetime) { this.jobPickupDatetime = jobPickupDatetime; }
    public String getJobDeliveryDatetime() { return jobDeliveryDatetime; }
    public void setJobDeliveryDatetime(String jobDeliveryDatetime) { this.jobDeliveryDatetime = jobDeliveryDatetime; }
    public String getJobAddress() { return jobAddress; }
    public String getJobPickupAddress() { return jobPickupAddress; }
    public String getRecurringId() { return recurringId; }
    public int getCustomerTaskOtp() { return customerTaskOtp; }
    public int getIsJobUnassigned() { return isJobUnassigned; }
    public String getCreationDatetime() { return creationDatetime; }
    public int getVertical() { return vertical; }
    public int getFormId() { return formId; }
    /**
     * taskStatus is an int, so a missing task_status is 0 and is compared as 0 against the
     * SUCCESSFUL value.
     */
    public boolean isCompleted() { return taskStatus == Constants.TaskStatus.SUCCESSFUL.value; }
    /**
     * The null check comes first because jobType is an Integer, so a task without job_type is
     * never a delivery and the comparison never sees null.
     */
    public boolean isDeliveryTask() { return jobType != null && jobType == Constants.TaskType.DELIVERY.value; }
}
