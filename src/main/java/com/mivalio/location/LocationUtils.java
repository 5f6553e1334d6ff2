/*
 * Static store for the device location and for a separate filter location and address, all kept in
 * Prefs as strings. LATITUDE and LONGITUDE mirror the device fix in memory. Coordinates are
 * written as decimal strings and parsed back by read. read yields null when either coordinate
 * cannot be parsed, and that is how "no saved fix" and "no filter" are told apart.
 */
package com.mivalio.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.appdata.Keys;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.utility.Prefs;
import com.mivalio.utility.placeapi.ApiCallBack;
import com.mivalio.utility.placeapi.AutoComplete;

/**
 * The last device location and the location and address chosen as the filter, kept in prefs.
 * LATITUDE and LONGITUDE hold the last known coordinates, 0 until a fix is saved.
 */
public class LocationUtils {
    public static double LATITUDE;
    public static double LONGITUDE;

    /**
     * Updates memory and prefs together. getLastLocation later refreshes the statics from prefs.
     */
    public static void saveLocation(Context context, Location location) {
        LATITUDE = location.getLatitude();
        LONGITUDE = location.getLongitude();
        Prefs.with(context).save(Keys.Prefs.LATITUDE, String.valueOf(LATITUDE));
        Prefs.with(context).save(Keys.Prefs.LONGITUDE, String.valueOf(LONGITUDE));
    }

    /**
     * The last saved fix, else a location at LATITUDE, LONGITUDE; never null.
     */
    public static Location getLastLocation(Context context) {
        Location location = read(context, Keys.Prefs.LATITUDE, Keys.Prefs.LONGITUDE);
        if (location == null) {
            // Before any saved fix, this location uses the statics, which are 0, 0 in a fresh
            // process.
            return toLocation(LATITUDE, LONGITUDE);
        }
        // Reading also refreshes the statics, so code that uses them directly sees the stored fix.
        LATITUDE = location.getLatitude();
        LONGITUDE = location.getLongitude();
        return location;
    }

    /**
     * The last saved fix, or null before any.
     */
    public static LatLng getLastLatLng(Context context) {
        Location location = read(context, Keys.Prefs.LATITUDE, Keys.Prefs.LONGITUDE);
        return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
    }

    /**
     * Returns null when no filter was set or after clearFilterLocation.
     */
    public static Location getFilterLocation(Context context) {
        return read(context, Keys.Prefs.FILTER_LATITUDE, Keys.Prefs.FILTER_LONGITUDE);
    }

    public static void setFilterLocation(Context context, Location location) {
        Prefs.with(context).save(Keys.Prefs.FILTER_LATITUDE, String.valueOf(location.getLatitude()));
        Prefs.with(context).save(Keys.Prefs.FILTER_LONGITUDE, String.valueOf(location.getLongitude()));
    }

    public static void clearFilterLocation(Context context) {
        // Writes values that read cannot parse, so getFilterLocation returns null afterwards.
        Prefs.with(context).save(Keys.Prefs.FILTER_LATITUDE, "");
        Prefs.with(context).save(Keys.Prefs.FILTER_LONGITUDE, "");
    }

    public static String getFilterAddress(Context context) {
        return Prefs.with(context).getString(Keys.Prefs.FILTER_ADDRESS, "");
    }

    public static void setFilterAddress(Context context, String address) {
        // A null address is stored as an empty string.
        Prefs.with(context).save(Keys.Prefs.FILTER_ADDRESS, address == null ? "" : address);
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled. False when there is no
        // location service.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Looks up the address of latLng and writes it into textView; on failure the text stays.
     */
    public static void setAddressFromLatLng(Activity activity, LatLng latLng, final TextView textView, Object formId) {
        // The lookup is asynchronous, so this method returns before the text changes. The text
        // changes only if an address arrives.
        MapUtils.getAddressFromJungleMapApi(activity, latLng, new ApiCallBack<AutoComplete.Predictions>() {
            @Override
            public void onDataObtained(AutoComplete.Predictions data) {
                textView.setText(data.getAddress());
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private static Location read(Context context, String latitudeKey, String longitudeKey) {
        try {
            // Both keys must parse. For example, latitude "12.5" with a missing longitude gives
            // null, not half a location.
            return toLocation(Double.parseDouble(Prefs.with(context).getString(latitudeKey, "")),
                    Double.parseDouble(Prefs.with(context).getString(longitudeKey, "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Location toLocation(double latitude, double longitude) {
        // The GPS provider is only a label here. The location carries just latitude and longitude,
        // with no time or accuracy.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
