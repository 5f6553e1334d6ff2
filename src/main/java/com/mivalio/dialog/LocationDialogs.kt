package com.mivalio.dialog

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.common.GoogleApiAvailability
import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.location.LocationUtils

/**
 * What a map screen tells the user when it can't locate them.
 */
class LocationDialogs {

    /**
     * Google's own dialog for the Play services problem, when the user can fix it.
     */
    fun showGooglePlayErrorAlert(activity: Activity) {
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(activity)
        if (availability.isUserResolvableError(status)) {
            availability.getErrorDialog(activity, status, REQUEST_PLAY_SERVICES)?.show()
        }
    }

    /**
     * With location off, asks the user to turn it on in the system settings.
     */
    fun showLocationSettingsAlert(activity: Activity) {
        if (LocationUtils.isGPSEnabled(activity)) return
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(Restring.getString(activity, R.string.unable_to_fetch_pickup_location))
            .setPositiveButton(Restring.getString(activity, R.string.settings)) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(Restring.getString(activity, R.string.cancel), null)
            .show()
    }

    companion object {
        private const val REQUEST_PLAY_SERVICES = 9000
    }
}
