/*
 * Gson model of one name/value pair with an integer is_verified flag; name and value can be set,
 * while the flag can only be read.
 */
package com.mivalio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a BarcodeVerification field's JSON list.
 */
public class BarcodeVerificationFieldItem {
    @SerializedName("name") @Expose private String name;
    @SerializedName("value") @Expose private String value;
    /**
     * An int, so it stays 0 when the JSON lacks the key.
     */
    @SerializedName("is_verified") @Expose private int isVerified;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public int getIsVerified() { return isVerified; }
}
