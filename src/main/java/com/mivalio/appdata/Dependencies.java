package com.mivalio.appdata;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivalio.BuildConfig;
import com.mivalio.R;
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The device and session store. The session (access token, guest flag, ...) lives in Prefs under
 * the Keys.Prefs names; the N-level tree and the cart of the current catalogue visit are kept in
 * memory only.
 */
public class Dependencies {
    public static FirebaseAnalytics mFirebaseAnalytics;

    private static Bundle hippoBundle;
    private static NLevelWorkFlowData nLevelData;
    private static final ArrayList<Datum> selectedProducts = new ArrayList<>();

    public String getStringLocale(Context context) {
        return Prefs.with(context).getString(Keys.Prefs.LANGUAGE, BuildConfig.APPLICATION_LANGUAGE);
    }

    /** The chat stand-in needs no set-up state, so nothing is kept. */
    public static void setHippoInitialize(Context context, boolean initialized) {
    }

    /** The launch extras, kept for the chat's notification handling. */
    public static void setHippoBundle(Bundle bundle) {
        hippoBundle = bundle;
    }

    public static Bundle getHippoBundle() {
        return hippoBundle;
    }

    public static void saveDeviceToken(Context context, String token) {
        Prefs.with(context).save(Keys.Prefs.DEVICE_TOKEN, token);
    }

    public static String getDeviceToken(Context context) {
        return Prefs.with(context).getString(Keys.Prefs.DEVICE_TOKEN, "");
    }

    public static int getDeviceType(Context context) {
        return Prefs.with(context).getInt(Keys.Prefs.DEVICE_TYPE, BuildConfig.ANDROID_DEVICE_TYPE);
    }

    public static void setDeviceType(Context context, int deviceType) {
        Prefs.with(context).save(Keys.Prefs.DEVICE_TYPE, deviceType);
    }

    public static int getAppVersionCode(Context context) {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    public static void setGuestLogin(Context context, boolean isGuest) {
        Prefs.with(context).save(Keys.Prefs.IS_GUEST_LOGIN, isGuest);
    }

    public static boolean isGuestLogin(Context context) {
        return Prefs.with(context).getBoolean(Keys.Prefs.IS_GUEST_LOGIN, false);
    }

    /** The session token; "" when signed out. */
    public static String getAccessToken(Context context) {
        return Prefs.with(context).getString(Keys.Prefs.ACCESS_TOKEN, "");
    }

    public static void saveAccessToken(Context context, String accessToken) {
        Prefs.with(context).save(Keys.Prefs.ACCESS_TOKEN, accessToken == null ? "" : accessToken);
    }

    public static void saveDemoAccessToken(Context context, String accessToken) {
        Prefs.with(context).save(Keys.Prefs.DEMO_ACCESS_TOKEN, accessToken == null ? "" : accessToken);
    }

    public static void setFirstTime(Context context, boolean isFirstTime) {
        Prefs.with(context).save(Keys.Prefs.IS_FIRST_TIME, isFirstTime);
    }

    /** The device's current offset from UTC in minutes (UTC+5:30 gives 330). */
    public static int getTimeZoneInMinutes() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The signed-in customer's vendor id, saved at login; null when signed out. */
    public static Object getVendorID(Context context) {
        return Prefs.with(context).getString(Keys.Prefs.VENDOR_ID, null);
    }

    public static boolean isShowCaseApp() {
        return BuildConfig.FLAVOR.contains("showcase");
    }

    public static boolean isOrderNow(Context context) {
        return Prefs.with(context).getBoolean(Keys.Prefs.IS_ORDER_NOW, false);
    }

    /** The capacity row's layout (3 or 4 when the form asks for it), 0 when none is set. */
    public static int getCapacityLayout(Context context) {
        return Prefs.with(context).getInt("capacity_layout", 0);
    }

    public static void setNLevelData(NLevelWorkFlowData data) {
        nLevelData = data;
    }

    /** The category tree of the current N-level form; an empty tree before it is loaded. */
    public static NLevelWorkFlowData getNLevelData() {
        if (nLevelData == null) {
            nLevelData = new NLevelWorkFlowData();
        }
        return nLevelData;
    }

    /** The cart: the products with a quantity above 0, in the order they were first added. */
    public static ArrayList<Datum> getSelectedProductsArrayList() {
        return selectedProducts;
    }

    /**
     * Puts a product's new quantity into the cart: adds it, replaces the entry of the same
     * product, or removes it when the quantity is 0.
     */
    public static void addCartItem(Datum product) {
        int index = indexOf(product);
        if (product.getSelectedQuantity() <= 0) {
            if (index >= 0) {
                selectedProducts.remove(index);
            }
        } else if (index >= 0) {
            selectedProducts.set(index, product);
        } else {
            selectedProducts.add(product);
        }
    }

    private static int indexOf(Datum product) {
        for (int i = 0; i < selectedProducts.size(); i++) {
            Datum item = selectedProducts.get(i);
            if (item == product || (product.getProductId() != null && Objects.equals(item.getProductId(), product.getProductId()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Single selection: clears every cart product under the given parents and the quantities of
     * the shown list.
     */
    public static void removeSelectedProductListByParentId(ArrayList<Integer> parentId, ArrayList<Datum> dataList) {
        for (int i = selectedProducts.size() - 1; i >= 0; i--) {
            if (parentId.contains(selectedProducts.get(i).getParentCategoryId())) {
                selectedProducts.get(i).setSelectedQuantity(0);
                selectedProducts.remove(i);
            }
        }
        if (dataList != null) {
            for (Datum item : dataList) {
                item.setSelectedQuantity(0);
            }
        }
    }

    public static int getCartSize() {
        int size = 0;
        for (Datum item : selectedProducts) {
            size += item.getSelectedQuantity();
        }
        return size;
    }

    public static double getProductListSubtotal() {
        double subtotal = 0;
        for (Datum item : selectedProducts) {
            subtotal += item.getSelectedQuantity() * item.getPrice();
        }
        return subtotal;
    }

    /**
     * One cart line per product, "2X\tName\t\t<currency>20.00"; with withPrice false the price
     * part is left out.
     */
    public static String getProductListDescription(boolean withPrice) {
        StringBuilder description = new StringBuilder();
        for (int i = 0; i < selectedProducts.size(); i++) {
            Datum item = selectedProducts.get(i);
            description.append(item.getSelectedQuantity()).append("X\t").append(item.getName());
            if (withPrice) {
                description.append("\t\t").append(com.mivalio.utility.Utils.getCurrencyCode())
                        .append(com.mivalio.utility.Utils.convertToTwoDecimal(item.getSelectedQuantity() * item.getPrice()));
            }
            if (i < selectedProducts.size() - 1) {
                description.append("\n");
            }
        }
        return description.toString();
    }

    private static Datum lastSelectedProduct() {
        return selectedProducts.isEmpty() ? null : selectedProducts.get(selectedProducts.size() - 1);
    }

    /** The pickup address of the product added last ("" when none). */
    public static String getLastSelectedProductAddress() {
        Datum item = lastSelectedProduct();
        return item == null || item.getGeofenceAddress() == null ? "" : item.getGeofenceAddress();
    }

    public static Location getLastSelectedProductLocation() {
        Datum item = lastSelectedProduct();
        return item == null ? null : item.getGeofenceLocation();
    }

    public static void setJobDetails(Context context, JobDetails jobDetails) {
        Prefs.with(context).save(Keys.Prefs.JOB_DETAILS, jobDetails);
    }

    public static JobDetails getJobDetails(Context context) {
        return Prefs.with(context).getObject(Keys.Prefs.JOB_DETAILS, JobDetails.class);
    }

    /**
     * The repeat cycle sent to the server: the mode's index in R.array.repeat_task_mode
     * (0 daily, 1 weekly, 2 monthly, 3 yearly).
     */
    public static Object getCycleValue(Context context, String repeatTaskMode) {
        List<String> modes = Arrays.asList(context.getResources().getStringArray(R.array.repeat_task_mode));
        return Math.max(0, modes.indexOf(repeatTaskMode));
    }

    /**
     * The date of the last of the "ends after" occurrences, counted from start (the first), as
     * "yyyy-MM-dd HH:mm:ss". Weekly schedules count only the chosen weekdays (index 0 Sunday).
     */
    public static String getEndDateForOccurance(Context context, Date start, RepeatTaskModel model) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        int occurrences = Math.max(1, model.getEndsAfterOccurances());
        switch ((int) getCycleValue(context, model.getRepeatTaskMode())) {
            case 1:
                List<Integer> days = model.getRepeatTaskWeekDays();
                if (days == null || !days.contains(1)) {
                    calendar.add(Calendar.WEEK_OF_YEAR, occurrences - 1);
                    break;
                }
                int counted = 0;
                for (int guard = 0; guard < 7 * occurrences + 7; guard++) {
                    int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if (day < days.size() && Integer.valueOf(1).equals(days.get(day)) && ++counted == occurrences) {
                        break;
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, occurrences - 1);
                break;
            case 3:
                calendar.add(Calendar.YEAR, occurrences - 1);
                break;
            default:
                calendar.add(Calendar.DAY_OF_MONTH, occurrences - 1);
        }
        return DateUtils.getInstance().getFormattedDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /** The map service settings saved under Keys.Prefs.MAP_CONFIG; empty settings when none. */
    public static MapConfig getMapConfig(Context context) {
        MapConfig config = Prefs.with(context).getObject(Keys.Prefs.MAP_CONFIG, MapConfig.class);
        return config == null ? new MapConfig() : config;
    }

    public static class MapConfig {
        @com.google.gson.annotations.SerializedName("jungle_map")
        private JungleMap jungleMap = new JungleMap();

        public JungleMap getJungleMap() {
            return jungleMap == null ? new JungleMap() : jungleMap;
        }
    }

    public static class JungleMap {
        @com.google.gson.annotations.SerializedName("android_fm_key")
        private String androidFmKey = "";
        @com.google.gson.annotations.SerializedName("skip_cache")
        private int skipCache;

        public String getAndroidFmKey() {
            return androidFmKey;
        }

        public int getSkipCache() {
            return skipCache;
        }
    }
}
