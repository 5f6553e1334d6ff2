package com.mivalio.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.mivalio.location.LocationUtils;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.models.BaseModel;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParamJson;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.utility.placeapi.AutoComplete;

/**
 * Takes the device's last known location, saves it, looks up its address on the maps service
 * (MapUtils' parameters) and saves both as the filter location, then stops.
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
        CommonParamJson.Builder params = MapUtils.getJungleMapParams(this, new CommonParamJson.Builder()
                .add("lat", location.getLatitude())
                .add("lng", location.getLongitude()));
        RestClient.getJungleMapsApi().getAddressFromLatLng(params.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(null, false, false) {
                    @Override
                    protected void success(BaseModel baseModel) {
                        AutoComplete.Predictions prediction = baseModel.toResponseModel(AutoComplete.Predictions.class);
                        if (prediction != null && prediction.getAddress() != null) {
                            LocationUtils.setFilterLocation(AddressFetchService.this, location);
                            LocationUtils.setFilterAddress(AddressFetchService.this, prediction.getAddress());
                        }
                        stopSelf(startId);
                    }

                    @Override
                    protected void failure(APIError error) {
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
