package com.mivalio.location;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.mivalio.R;
import com.mivalio.appdata.Restring;

/**
 * Asks the user to turn location on. The settings screen is opened for result 501, so the caller
 * can start fetching again on its return.
 */
public class LocationAccess {
    private static final int REQUEST_LOCATION_SETTINGS = 501;

    public static void showImproveAccuracyDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(Restring.getString(activity, R.string.unable_to_fetch_pickup_location))
                .setPositiveButton(Restring.getString(activity, R.string.settings), (dialog, which) ->
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS))
                .setNegativeButton(Restring.getString(activity, R.string.cancel), null)
                .show();
    }
}
