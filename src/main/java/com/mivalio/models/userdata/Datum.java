/*
 * Holds one booking form's settings as Gson reads them, including the payment methods the form
 * allows. The class has getters only, so its values come from deserialization.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one booking form. workFlow: 0 pickup and delivery, 1/2 appointment, 3 pickup,
 * 4 delivery. scheduleOffsetTime is in minutes.
 */
public class Datum implements Serializable {
    @SerializedName("form_id") @Expose private int formId;
    @SerializedName("work_flow") @Expose private int workFlow;
    @SerializedName("is_nlevel") @Expose private boolean isNlevel;
    /**
     * A primitive int, so an absent key reads as 0.
     */
    @SerializedName("force_pickup_delivery") @Expose private int forcePickupDelivery;
    /**
     * Starts empty, so a form without payment_methods yields an empty list instead of null.
     */
    @SerializedName("payment_methods") @Expose private List<PaymentMethod> paymentMethods = new ArrayList<>();
    @SerializedName("schedule_offset_time") @Expose private int scheduleOffsetTime;
    @SerializedName("show_waiting_screen") @Expose private int showWaitingScreen;

    public int getFormId() { return formId; }
    public int getWorkFlow() { return workFlow; }
    public boolean getIsNlevel() { return isNlevel; }
    public int getForcePickupDelivery() { return forcePickupDelivery; }
    public List<PaymentMethod> getPaymentMethods() { return paymentMethods; }
    public int getScheduleOffsetTime() { return scheduleOffsetTime; }
    public int getShowWaitingScreen() { return showWaitingScreen; }
}
