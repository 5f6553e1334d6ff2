/*
 * Registers itself with LocationManager for each GPS or network provider that exists and is
 * enabled. connect first clears earlier registrations and then pushes the freshest cached fix.
 * destroy unregisters it. Every fix, cached or live, goes through onLocationChanged and reaches
 * the listener along with the fixed priority.
 */
package com.mivalio.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Location updates from the framework's LocationManager, every intervalMs, handed to the context
 * when it is an OnLocationChangedListener, with the priority it was made with. GPS and network
 * providers both feed it; connect() first reports the newest fix the providers already have.
 */
public class LocationFetcher implements LocationListener {
    private final Context context;
    private final long intervalMs;
    private final int priority;
    private final LocationManager locationManager;
    private final OnLocationChangedListener listener;

    public LocationFetcher(Context context, long intervalMs, int priority) {
        this.context = context;
        this.intervalMs = intervalMs;
        this.priority = priority;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The listener is resolved once. If the context does not implement the interface, updates
        // are still requested but reported nowhere.
        this.listener = context instanceof OnLocationChangedListener ? (OnLocationChangedListener) context : null;
    }

    @SuppressLint("MissingPermission")
    public void connect() {
        // && binds tighter than ||, so connect returns when the location service is missing or
        // when neither fine nor coarse permission is granted.
        if (locationManager == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Clears any earlier registration, so calling connect twice does not double the updates.
        destroy();
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(provider) || !locationManager.isProviderEnabled(provider)) {
                continue;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            // Keeps the cached fix with the latest timestamp across both providers. If a provider
            // has no cached fix, the other one's fix is kept.
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
            // A minimum distance of 0 means updates are driven by time only. Callbacks arrive on
            // the main thread.
            locationManager.requestLocationUpdates(provider, intervalMs, 0, this, Looper.getMainLooper());
        }
        if (newest != null) {
            // The cached fix is delivered synchronously, before connect returns and before any
            // live update.
            onLocationChanged(newest);
        }
    }

    public void destroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (listener != null) {
            listener.onLocationChanged(location, priority);
        }
    }

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location, int priority);
    }
}
