package com.mivalio.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.mivalio.R
import java.lang.ref.WeakReference

/**
 * The app's one loader (layout dialog_progress). A new show replaces the loader on screen; dismiss
 * hides whichever is shown.
 */
object ProgressDialog {
    private var dialog: WeakReference<Dialog>? = null

    @JvmStatic
    fun show(activity: Activity?) {
        dismiss()
        if (activity == null || activity.isFinishing) return
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_progress)
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.setCancelable(false)
        d.show()
        dialog = WeakReference(d)
    }

    @JvmStatic
    fun dismiss() {
        val d = dialog?.get() ?: return
        dialog = null
        // The window is gone already when its activity was destroyed first.
        try {
            if (d.isShowing) d.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
