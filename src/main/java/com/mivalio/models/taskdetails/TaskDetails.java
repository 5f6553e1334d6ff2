package com.mivalio.models.taskdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.models.userdata.Item;

import java.util.ArrayList;

/**
 * What the task details screen shows of a task beyond its list row (alltaskdata.Data, read from
 * the same JSON object): the customer, the agent, the custom fields and the history.
 */
public class TaskDetails {
    @SerializedName("customer_username") @Expose private String customerUsername;
    @SerializedName("customer_phone") @Expose private String customerPhone;
    @SerializedName("customer_email") @Expose private String customerEmail;
    @SerializedName("fleet_name") @Expose private String fleetName;
    @SerializedName("custom_fields") @Expose private ArrayList<Item> customFields = new ArrayList<>();
    @SerializedName("task_history") @Expose private ArrayList<TaskHistory> taskHistory = new ArrayList<>();

    public String getCustomerUsername() { return customerUsername; }
    public String getCustomerPhone() { return customerPhone; }
    public String getCustomerEmail() { return customerEmail; }
    public String getFleetName() { return fleetName; }
    public ArrayList<Item> getCustomFields() { return customFields; }
    public ArrayList<TaskHistory> getTaskHistory() { return taskHistory; }
}
