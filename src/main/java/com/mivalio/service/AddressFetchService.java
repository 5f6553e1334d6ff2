package com.mivalio.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.location.LocationUtils;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.utility.placeapi.ApiCallBack;
import com.mivalio.utility.placeapi.AutoComplete;

/**
 * Takes the device's last known location, saves it, looks up its address on the maps service
 * and saves both as the filter location, then stops.
 */
public class AddressFetchService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Location location = getDeviceLocation();
        if (location == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        LocationUtils.saveLocation(this, location);
        MapUtils.getAddressFromJungleMapApi(this, new LatLng(location.getLatitude(), location.getLongitude()),
                new ApiCallBack<AutoComplete.Predictions>() {
                    @Override
                    public void onDataObtained(AutoComplete.Predictions data) {
                        LocationUtils.setFilterLocation(AddressFetchService.this, location);
                        LocationUtils.setFilterAddress(AddressFetchService.this, data.getAddress());
                        stopSelf(startId);
                    }

                    @Override
                    public void onFailure(String error) {
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    private Location getDeviceLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location latest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        return latest;
    }
}
