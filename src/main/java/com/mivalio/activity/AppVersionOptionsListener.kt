/*
 * Handles the two buttons of the optional-update dialog that LauncherActivity shows. The positive
 * button opens the app's store listing, trying the market scheme first and then the web page. The
 * negative button skips the update and resumes the launch.
 */
package com.mivalio.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle

import com.mivalio.appdata.Dependencies
import com.mivalio.dialog.OptionsDialog

class AppVersionOptionsListener(private val info: PackageInfo, private val activity: LauncherActivity) : OptionsDialog.Listener {

    override fun performPositiveAction(purpose: Int, backpack: Bundle?) {

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + info.packageName)
        try {
            // LauncherActivity.onActivityResult only acts on request code 549, so nothing handles
            // the result of this launch.
            activity.startActivityForResult(intent, 500)
        } catch (e: Exception) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + info.packageName)
            try {
                activity.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    override fun performNegativeAction(purpose: Int, backpack: Bundle?) {
        // An empty stored token means there is no session, so the email screen opens instead of
        // token login.
        if (Dependencies.getAccessToken(activity.mActivity).isEmpty()) {
            activity.openCheckEmailActivity()
        } else {
            activity.loginViaAccessToken()
        }
    }

}
