/*
 * Holds the account answer as Gson reads it: tokens, the VendorDetails profile, one Datum per
 * booking form, sign-up fields, promos, a wallet flag and user options. Because it is
 * Serializable, every non-transient field type it holds must be Serializable too, or Java
 * serialization throws NotSerializableException at runtime.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The account as answered by login, sign-up and password change.
 */
public class Data implements Serializable {
    @SerializedName("access_token") @Expose private String accessToken;
    @SerializedName("app_access_token") @Expose private String appAccessToken;
    @SerializedName("android_device_type") @Expose private Integer androidDeviceType;
    @SerializedName("new_user_id") @Expose private Integer newUserId;
    @SerializedName("vendor_details") @Expose private VendorDetails vendorDetails;
    /**
     * formSettings, vendorPromos and userOptions start non-null, so a missing key leaves them
     * empty. vendorDetails and signupTemplateData have no default and are null when absent.
     */
    @SerializedName("form_settings") @Expose private List<Datum> formSettings = new ArrayList<>();
    @SerializedName("signup_template_data") @Expose private ArrayList<Item> signupTemplateData;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("is_capacity_management_enabled") @Expose private boolean isCapacityManagementEnabled;
    @SerializedName("vendor_promos") @Expose private VendorPromos vendorPromos = new VendorPromos();
    /**
     * An int flag that reads as 0 when the key is absent.
     */
    @SerializedName("is_wallet_exist") @Expose private int isWalletExist;
    @SerializedName("user_options") @Expose private UserOptions userOptions = new UserOptions();

    public String getAccessToken() { return accessToken; }
    public String getAppAccessToken() { return appAccessToken; }
    public Integer getAndroidDeviceType() { return androidDeviceType; }
    public Integer getNewUserId() { return newUserId; }
    public VendorDetails getVendorDetails() { return vendorDetails; }
    public List<Datum> getFormSettings() { return formSettings; }
    public ArrayList<Item> getSignupTemplateData() { return signupTemplateData; }
    public boolean isCapacityManagementEnabled() { return isCapacityManagementEnabled; }
    public VendorPromos getVendorPromos() { return vendorPromos; }
    public int getIsWalletExist() { return isWalletExist; }
    public UserOptions getUserOptions() { return userOptions; }
}
