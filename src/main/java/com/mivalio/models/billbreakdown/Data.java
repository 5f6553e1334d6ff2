/*
 * Gson model of a bill's amounts. Every field is a double that reads 0.0 when its key is missing,
 * and is only read through getters.
 */
package com.mivalio.models.billbreakdown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bill of a payment (getBillBreakDown). The default_* values are percentages.
 */
public class Data {
    @SerializedName("actual_amount") @Expose private double actualAmount;
    @SerializedName("payable_amount") @Expose private double paybleAmount;
    @SerializedName("discount") @Expose private double discount;
    @SerializedName("tip") @Expose private double tip;
    @SerializedName("vat") @Expose private double vat;
    @SerializedName("service_tax") @Expose private double serviceTax;
    /**
     * These two hold rates, so a value of 5 means 5 percent, not an amount of 5.
     */
    @SerializedName("default_service_tax") @Expose private double defaultServiceTax;
    @SerializedName("default_vat_percentage") @Expose private double defaultVatPercentage;
    /**
     * Reads 0.0 both when no credit was used and when credit_used is missing, so the two cases
     * cannot be told apart here.
     */
    @SerializedName("credit_used") @Expose private double creditUsed;

    public double getActualAmount() { return actualAmount; }
    public double getPaybleAmount() { return paybleAmount; }
    public double getDiscount() { return discount; }
    public double getTip() { return tip; }
    public double getVat() { return vat; }
    public double getServiceTax() { return serviceTax; }
    public double getDefaultServiceTax() { return defaultServiceTax; }
    public double getDefaultVatPercentage() { return defaultVatPercentage; }
    public double getCreditUsed() { return creditUsed; }
}
