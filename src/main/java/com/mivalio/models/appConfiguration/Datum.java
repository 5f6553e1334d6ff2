/*
 * Gson model of the app configuration, read only through getters. Flags come in three kinds.
 * Primitive booleans read false when absent, and ints read 0, and so off, when absent.
 * isGuestLogin is a Boolean that stays null when absent. The Integer fields tipType and appVersion
 * can likewise be null.
 */
package com.mivalio.models.appConfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivalio.models.userdata.CancelConfig;

import java.util.List;

/**
 * App configuration (fetchAppConfig), stored whole in the prefs. Int flags are on when 1.
 */
public class Datum {
    /**
     * Boxed, so a caller that unboxes isGuestLogin() into a boolean gets a NullPointerException
     * when the key was missing.
     */
    @SerializedName("is_guest_login") @Expose private Boolean isGuestLogin;
    @SerializedName("is_n_level") @Expose private boolean isNLevel;
    /**
     * Kept as a String here, while the task model reads its own vertical field as an int.
     */
    @SerializedName("vertical") @Expose private String vertical;
    @SerializedName("form_id") @Expose private int formId;
    @SerializedName("is_scheduling_enabled") @Expose private int isSchedulingEnabled;
    /**
     * No default list, so a config without cancel_config gives null rather than an empty list.
     */
    @SerializedName("cancel_config") @Expose private List<CancelConfig> cancelConfig;
    @SerializedName("tip_enabled") @Expose private int tipEnabled;
    /**
     * Integer, so a missing tip_type reads null, unlike tipEnabled, which reads 0.
     */
    @SerializedName("tip_type") @Expose private Integer tipType;
    @SerializedName("payment_step") @Expose private int paymentStep;
    /**
     * Kept as the raw JSON string; nothing here splits it into separate tip values.
     */
    @SerializedName("tip_default_values") @Expose private String tipDefaultValues;
    @SerializedName("show_prefill_data") @Expose private int showPrefillData;
    @SerializedName("show_service_provider") @Expose private int showServiceProvider;
    @SerializedName("multiple_agents") @Expose private int multipleAgents;
    @SerializedName("is_recurring") @Expose private boolean isRecurring;
    @SerializedName("is_multiple_task_allowed") @Expose private boolean isMultipleTaskAllowed;
    /**
     * Also a raw string; nothing in this class parses it into templates.
     */
    @SerializedName("delivery_type_templates") @Expose private String deliveryTypeTemplates;
    @SerializedName("referral_image") @Expose private String referralImage;
    @SerializedName("is_customer_wallet") @Expose private int isCustomerWallet;
    /**
     * appVersion is an Integer and isForce an int, so a missing app_version reads null and a
     * missing is_force reads 0.
     */
    @SerializedName("app_version") @Expose private Integer appVersion;
    @SerializedName("is_force") @Expose private int isForce;
    @SerializedName("is_otp_required") @Expose private boolean isOtpRequired;
    @SerializedName("is_customer_signup_template") @Expose private boolean isCustomerSignupTemplate;
    @SerializedName("show_payment_screen") @Expose private boolean showPaymentScreen;
    @SerializedName("is_promo_required") @Expose private boolean isPromoRequired;
    @SerializedName("is_credit_enabled") @Expose private boolean isCreditEnabled;
    @SerializedName("is_toll_enabled") @Expose private boolean isTollEnabled;
    @SerializedName("is_tags_enabled") @Expose private boolean isTagsEnabled;
    @SerializedName("is_referral_required") @Expose private boolean isReferralRequired;
    @SerializedName("is_hippo_chat_enabled") @Expose private boolean isHippoChatEnabled;

    /**
     * Returns the Boolean itself, so null passes straight through to the caller.
     */
    public Boolean isGuestLogin() { return isGuestLogin; }
    public boolean getIsNLevel() { return isNLevel; }
    public String getVertical() { return vertical; }
    public int getFormId() { return formId; }
    public int getIsSchedulingEnabled() { return isSchedulingEnabled; }
    public List<CancelConfig> getCancelConfig() { return cancelConfig; }
    public int getTipEnabled() { return tipEnabled; }
    public Integer getTip_type() { return tipType; }
    public int getPaymentStep() { return paymentStep; }
    public String getTipDefaultVlues() { return tipDefaultValues; }
    public int getShowPrefillData() { return showPrefillData; }
    public int getShowServiceProvider() { return showServiceProvider; }
    public int getMultipleAgents() { return multipleAgents; }
    public boolean getIsRecurring() { return isRecurring; }
    public boolean getIsMultipleTaskAllowed() { return isMultipleTaskAllowed; }
    public String getDeliveryTypeTemplates() { return deliveryTypeTemplates; }
    public String getReferralImage() { return referralImage; }
    public int getIsCustomer_wallet() { return isCustomerWallet; }
    public Integer getAppVersion() { return appVersion; }
    public int getIsForce() { return isForce; }
    public boolean getIsOtpRequired() { return isOtpRequired; }
    public boolean getIsCustomerSignupTemplate() { return isCustomerSignupTemplate; }
    public boolean getShowPaymentScreen() { return showPaymentScreen; }
    public boolean getIsPromoRequired() { return isPromoRequired; }
    public boolean getIsCreditEnabled() { return isCreditEnabled; }
    public boolean isTollEnabled() { return isTollEnabled; }
    public boolean getIsTagsEnabled() { return isTagsEnabled; }
    public boolean getIsReferralRequired() { return isReferralRequired; }
    public boolean getIsHippoChatEnabled() { return isHippoChatEnabled; }
}
