package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment method of a form: value 8 cash, 2147483648 wallet, others cards; enabled 1 = on.
 */
public class PaymentMethod implements Serializable {
    @SerializedName("value") @Expose private long value;
    @SerializedName("enabled") @Expose private int enabled;

    public long getValue() { return value; }
    public int getEnabled() { return enabled; }
}
