/*
 * Holds one category with its selected quantity and fare figures as Gson reads them, and is
 * Serializable so it can go through Java serialization.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A chosen service of a multi-category app, with its fares.
 */
public class Category implements Serializable {
    /**
     * Boxed, so it is null when absent. The numeric fields below are primitives and read as 0
     * instead.
     */
    @SerializedName("category_id") @Expose private Integer categoryId;
    @SerializedName("category_name") @Expose private String categoryName;
    @SerializedName("selected_quantity") @Expose private int selectedQuantity;
    /**
     * The fares are kept as read, and no total is computed in this class.
     */
    @SerializedName("base_fare") @Expose private double baseFare;
    @SerializedName("per_kilometer_charges") @Expose private double perKilometerCharges;
    @SerializedName("per_minute_charges") @Expose private double perMinuteCharges;
    @SerializedName("cancellation_charges") @Expose private double cancellationCharges;

    public Integer getCategoryId() { return categoryId; }
    public String getCategoryName() { return categoryName; }
    public int getSelectedQuantity() { return selectedQuantity; }
    public double getBaseFare() { return baseFare; }
    public double getPerKilometerCharges() { return perKilometerCharges; }
    public double getPerMinuteCharges() { return perMinuteCharges; }
    public double getCancellationCharges() { return cancellationCharges; }
}
