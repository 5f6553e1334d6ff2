package com.mivalio.dialog

import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability
import com.mivalio.location.LocationAccess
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
        if (!LocationUtils.isGPSEnabled(activity)) LocationAccess.showImproveAccuracyDialog(activity)
    }

    companion object {
        private const val REQUEST_PLAY_SERVICES = 9000
    }
}
