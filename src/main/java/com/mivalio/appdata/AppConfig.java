/*
 * Stores and reads app settings through Prefs, one pair of static methods per setting, with each
 * pair sharing one literal key. A setter writes under its key and the matching getter reads that
 * same key. When nothing is stored, a getter falls back to an empty string, 0 or false. No value
 * is cached here, so each getter goes through Prefs.with(context) on every call.
 */
package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.models.appConfiguration.Datum;
import com.mivalio.models.userdata.CancelConfig;
import com.mivalio.utility.Prefs;

import java.util.Arrays;
import java.util.List;

public class AppConfig {

    /**
     * The whole Datum is saved as one object under user_data and read back as a Datum by
     * getConfig.
     */
    public static void saveConfig(Context context, Datum userData) {
        Prefs.with(context).save("user_data", userData);
    }

    public static Datum getConfig(Context context) {
        return Prefs.with(context).getObject("user_data", Datum.class);
    }

    public static void setTipValues(Context context, String tipString) {
        Prefs.with(context).save("tip_values", tipString);
    }

    public static String getTipValues(Context context) {
        // An empty string means no tip values have been saved.
        return Prefs.with(context).getString("tip_values", "");
    }

    public static void setTipType(Context context, int tipType) {
        Prefs.with(context).save("tip_type", tipType);
    }

    public static int getTipType(Context context) {
        return Prefs.with(context).getInt("tip_type", 0);
    }

    /**
     * The flag arrives as isPickup but is stored under tip_location; isTipLocation returns it with
     * false as the default.
     */
    public static void setTipLocation(Context context, boolean isPickup) {
        Prefs.with(context).save("tip_location", isPickup);
    }

    public static boolean isTipLocation(Context context) {
        return Prefs.with(context).getBoolean("tip_location", false);
    }


    public static void setShowPreFilledData(Context context, int prefilledData) {
        Prefs.with(context).save("show_pre_filled_data", prefilledData);
    }

    public static int getShowPreFilledData(Context context) {
        return Prefs.with(context).getInt("show_pre_filled_data", 0);
    }


    public static void setIsTipRequired(Context context, boolean isTipRequired) {
        Prefs.with(context).save("is_tip_required", isTipRequired);
    }

    public static boolean isTipRequired(Context context) {
        return Prefs.with(context).getBoolean("is_tip_required", false);
    }

    public static void setIsMultipleWorkflow(Context context, boolean isMultipleWorkflow) {
        Prefs.with(context).save("is_multi_workflow", isMultipleWorkflow);
    }

    public static boolean isMultipleWorkflow(Context context) {
        return Prefs.with(context).getBoolean("is_multi_workflow", false);
    }

    public static void setVertical(Context context, int vertical) {
        Prefs.with(context).save("vertical", vertical);
    }

    public static int getVertical(Context context) {
        return Prefs.with(context).getInt("vertical", 0);
    }

    /**
     * Saved as a list, but getCancelConfig reads the same key cancel_config_v2 back as a
     * CancelConfig array.
     */
    public static void setCancelConfig(Context context, List<CancelConfig> cancelConfigList) {
        Prefs.with(context).save("cancel_config_v2", cancelConfigList);
    }

    public static List<CancelConfig> getCancelConfig(Context context) {
        // Arrays.asList wraps the array in a fixed-size list, so callers can replace elements but
        // not add or remove them.
        return Arrays.asList(Prefs.with(context).getObject("cancel_config_v2", CancelConfig[].class));
    }

    public static void setIsBookScheduleAvailable(Context context, boolean isBookScheduleAvailable) {
        // The key is spelled is_booking_shedule_available in both methods; changing it in only one
        // makes the getter return false, and changing both leaves earlier saved values unread.
        Prefs.with(context).save("is_booking_shedule_available", isBookScheduleAvailable);
    }

    public static boolean isBookScheduleAvailable(Context context) {
        return Prefs.with(context).getBoolean("is_booking_shedule_available", false);
    }

    public static void setCredits(Context context, double credit) {
        // The double is stored as its raw 64-bit pattern in a long; for example 2.5 goes in as its
        // bits and getCredits turns those bits back into exactly 2.5.
        Prefs.with(context).save("credits", Double.doubleToRawLongBits(credit));
    }

    public static double getCredits(Context context) {
        // The default 0L has every bit clear, which longBitsToDouble reads as 0.0, so no saved
        // credits gives 0.0.
        return Double.longBitsToDouble(Prefs.with(context).getLong("credits", 0L));
    }


    public static void setIsNLevelApp(Context context, boolean isNLevelApp) {
        Prefs.with(context).save("is_n_level_app", isNLevelApp);
    }

    public static boolean getIsNLevelApp(Context context) {
        return Prefs.with(context).getBoolean("is_n_level_app", false);
    }

    public static void setShowServiceProviders(Context context, boolean showServiceProviders) {
        Prefs.with(context).save("show_service_provider", showServiceProviders);
    }

    public static boolean isShowServiceProviders(Context context) {
        return Prefs.with(context).getBoolean("show_service_provider", false);
    }

    /**
     * Stored as an int, not a boolean; getIsMultipleAgents returns 0 when unset.
     */
    public static void setIsMultipleAgents(Context context, int isMultipleAgents) {
        Prefs.with(context).save("multiple_agents", isMultipleAgents);
    }

    public static int getIsMultipleAgents(Context context) {
        return Prefs.with(context).getInt("multiple_agents", 0);
    }

    public static boolean isMultipleTaskAllowed(Context context) {
        return Prefs.with(context).getBoolean("multiple_task", false);
    }

    public static void setMultipleTaskAllowed(Context context, boolean isMultipleTaskAllowed) {
        Prefs.with(context).save("multiple_task", isMultipleTaskAllowed);
    }

    public static boolean isRescheduleRefresh(Context context) {
        // Read and written under resechedule_task; both methods must keep that exact spelling to
        // see the same value.
        return Prefs.with(context).getBoolean("resechedule_task", false);
    }

    public static void setIsRescheduleRefresh(Context context, boolean isRescheduleRefresh) {
        Prefs.with(context).save("resechedule_task", isRescheduleRefresh);
    }

    public static void setRecurringTask(Context context, boolean isRecurringTask) {
        Prefs.with(context).save("recurring_task", isRecurringTask);
    }

    public static boolean isRecurringTask(Context context) {
        return Prefs.with(context).getBoolean("recurring_task", false);
    }

    public static void setDeliveryTypeTemplates(Context context, String deliveryTypeTemplates) {
        Prefs.with(context).save("delivery_type_templates", deliveryTypeTemplates);
    }

    public static String getDeliveryTypeTemplates(Context context) {
        return Prefs.with(context).getString("delivery_type_templates", "");
    }

    public static void saveReferralImage(Context context, String image) {
        Prefs.with(context).save("referral_image", image);
    }

    public static String getReferralImage(Context context) {
        return Prefs.with(context).getString("referral_image", "");
    }

    public static void saveCustomerWallet(Context context, int wallet) {
        Prefs.with(context).save("customer_wallet", wallet);
    }

    public static Integer getCustomerWallet(Context context) {
        // The int from Prefs is boxed to Integer on return, so the result here is never null.
        return Prefs.with(context).getInt("customer_wallet", 0);
    }
}
