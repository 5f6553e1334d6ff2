package com.mivalio.mapfiles;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;

/**
 * Follows a map's state: touched and released by the finger, and unsettled while the camera moves
 * until settled, when it has stopped and no finger is on the map. It registers itself on the map
 * and the fragment when constructed; either may be null, and then only the other is followed.
 */
public abstract class MapStateListener {
    private boolean touched;
    private boolean moving;
    private boolean settled = true;

    public MapStateListener(GoogleMap map, TouchableMapFragment fragment, Activity activity) {
        if (map != null) {
            map.setOnCameraMoveStartedListener(reason -> {
                moving = true;
                if (settled) {
                    settled = false;
                    onMapUnsettled();
                }
            });
            map.setOnCameraIdleListener(() -> {
                moving = false;
                settle();
            });
        }
        if (fragment != null) {
            fragment.setTouchListener(new TouchableMapFragment.OnTouchListener() {
                @Override
                public void onTouch() {
                    touched = true;
                    onMapTouched();
                }

                @Override
                public void onRelease() {
                    touched = false;
                    onMapReleased();
                    settle();
                }
            });
        }
    }

    public MapStateListener(TouchableMapFragment fragment, GoogleMap map, Activity activity) {
        this(map, fragment, activity);
    }

    private void settle() {
        if (!touched && !moving && !settled) {
            settled = true;
            onMapSettled();
        }
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();
}
