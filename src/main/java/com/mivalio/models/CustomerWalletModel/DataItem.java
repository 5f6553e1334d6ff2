/*
 * Gson model of one wallet transaction row; every field is read-only except the local itemType.
 */
package com.mivalio.models.CustomerWalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction. itemType is local: 1 marks the loading row the adapter appends.
 */
public class DataItem {
    /**
     * transient, so Gson neither reads nor writes it; it is 0 on every parsed row, and only
     * setItemType changes it.
     */
    private transient int itemType;
    @SerializedName("id") @Expose private Integer id;
    /**
     * An Integer, so a missing payment_type gives null rather than 0; amount and balance stay as
     * the strings the server sent.
     */
    @SerializedName("payment_type") @Expose private Integer paymentType;
    @SerializedName("amount") @Expose private String amount;
    @SerializedName("closing_balance") @Expose private String closingBalance;
    @SerializedName("payment_datetime") @Expose private String paymentDatetime;

    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public Integer getId() { return id; }
    public Integer getPaymentType() { return paymentType; }
    public String getAmount() { return amount; }
    public String getClosingBalance() { return closingBalance; }
    public String getPaymentDatetime() { return paymentDatetime; }
}
