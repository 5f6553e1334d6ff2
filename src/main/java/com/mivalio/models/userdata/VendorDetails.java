/*
 * Holds the customer's profile as Gson reads it from the vendor_details object, and userId is the
 * only field that can be set afterwards. It is Serializable because the Serializable Data holds
 * it.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer's profile. registrationStatus 1 is complete; isPhoneVerified 0 is unverified.
 */
public class VendorDetails implements Serializable {
    @SerializedName("user_id") @Expose private Integer userId;
    @SerializedName("vendor_id") @Expose private Integer vendorId;
    @SerializedName("first_name") @Expose private String firstName;
    @SerializedName("last_name") @Expose private String lastName;
    @SerializedName("email") @Expose private String email;
    @SerializedName("phone_no") @Expose private String phoneNo;
    @SerializedName("vendor_image") @Expose private String vendorImage;
    /**
     * The profile carries its own app_access_token, separate from the one on Data.
     */
    @SerializedName("app_access_token") @Expose private String appAccessToken;
    /**
     * credits is a boxed Double and is null when absent, so check it before unboxing.
     * pendingAmount is a primitive and reads as 0.
     */
    @SerializedName("credits") @Expose private Double credits;
    @SerializedName("pending_amount") @Expose private double pendingAmount;
    /**
     * Both are ints, so an absent key reads as 0, which for isPhoneVerified means unverified and
     * for registrationStatus means not complete.
     */
    @SerializedName("is_phone_verified") @Expose private int isPhoneVerified;
    @SerializedName("registration_status") @Expose private int registrationStatus;

    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public Integer getVendorId() { return vendorId; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
    public String getPhoneNo() { return phoneNo; }
    public String getVendorImage() { return vendorImage; }
    public String getAppAccessToken() { return appAccessToken; }
    public Double getCredits() { return credits; }
    public double getPendingAmount() { return pendingAmount; }
    public int getIsPhoneVerified() { return isPhoneVerified; }
    public int getRegistrationStatus() { return registrationStatus; }
}
