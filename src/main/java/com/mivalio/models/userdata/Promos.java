/*
 * Holds one promo as Gson reads it, plus a local selection flag that is set through setSelected or
 * directly, since isSelected is public.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo or coupon. benefit_type: 0 credits, 1 amount, 2 task, 3 percentage; promo_type:
 * 0 global, 1 user-specific. isSelected is local.
 */
public class Promos implements Serializable {
    /**
     * Field names match the JSON keys, underscores included. Every number is boxed, so an absent
     * key gives null rather than 0, and callers must check before unboxing.
     */
    @SerializedName("promo_id") @Expose private Integer promo_id;
    @SerializedName("access_id") @Expose private Integer access_id;
    @SerializedName("promo_code") @Expose private String promo_code;
    @SerializedName("benefit_type") @Expose private Integer benefit_type;
    @SerializedName("promo_value") @Expose private Double promo_value;
    @SerializedName("promo_type") @Expose private Integer promo_type;
    @SerializedName("description") @Expose private String description;
    @SerializedName("details") @Expose private String details;
    /**
     * Kept as the raw string, and nothing in this class parses it.
     */
    @SerializedName("expiry_datetime_utc") @Expose private String expiry_datetime_utc;
    public boolean isSelected;

    public Integer getPromo_id() { return promo_id; }
    public Integer getAccess_id() { return access_id; }
    public String getPromo_code() { return promo_code; }
    public Integer getBenefit_type() { return benefit_type; }
    public Double getPromo_value() { return promo_value; }
    public Integer getPromo_type() { return promo_type; }
    public String getDescription() { return description; }
    public String getDetails() { return details; }
    public String getExpiry_datetime_utc() { return expiry_datetime_utc; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
