/*
 * Holds extra form settings read from JSON by Gson: an integer cancel reason and a map of
 * reschedule options, each keyed by a string and set to true or false.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class FormExtraFields implements Serializable {
    @SerializedName("cancel_reason")
    @Expose
    private int cancel_reason;
    @SerializedName("reschedule_config")
    @Expose
    private Map<String, Boolean> rescheduleConfig;

    public int getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(int cancel_reason) {
        this.cancel_reason = cancel_reason;
    }


    public Map<String, Boolean> getRescheduleConfig() {
        return rescheduleConfig;
    }

    public void setRescheduleConfig(Map<String, Boolean> rescheduleConfig) {
        this.rescheduleConfig = rescheduleConfig;
    }
}
