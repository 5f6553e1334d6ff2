/*
 * Shows a one-button message dialog built through Builder. The builder collects the message, an
 * optional button text and the listener, and each show() call creates a new Dialog on the
 * builder's activity.
 */
package com.mivalio.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.mivalio.R
import com.mivalio.appdata.Restring

/**
 * One-button message dialog (layout dialog_alert: tvMessage, btnOk). It can't be cancelled, so
 * only the button ends it, and the listener then runs.
 */
class AlertDialog private constructor(private val builder: Builder) {

    fun show() {
        // A null activity, as from a fragment not yet attached when the builder was made, or a
        // finishing one shows nothing.
        val activity = builder.activity ?: return
        if (activity.isFinishing) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tvMessage).text = builder.message
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        // Without a button text, the localized OK is used.
        btnOk.text = builder.button ?: Restring.getString(activity, R.string.ok_text)
        btnOk.setOnClickListener {
            dialog.dismiss()
            // The dialog closes first; the listener then gets purpose 0 and an empty Bundle.
            builder.listener?.performPostAlertAction(0, Bundle())
        }
        dialog.show()
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed as the listener.
     */
    fun interface Listener {
        fun performPostAlertAction(purpose: Int, backpack: Bundle?)
    }

    class Builder(internal val activity: Activity?) {
        internal var message: String? = null
        internal var button: String? = null
        internal var listener: Listener? = null

        constructor(fragment: Fragment) : this(fragment.activity)

        fun message(message: String?): Builder = apply { this.message = message }

        /**
         * The string is resolved at call time with the builder's activity, which may be null.
         */
        fun message(@StringRes resId: Int): Builder = message(Restring.getString(activity, resId))

        fun button(button: String?): Builder = apply { this.button = button }

        fun button(@StringRes resId: Int): Builder = button(Restring.getString(activity, resId))

        fun listener(listener: Listener?): Builder = apply { this.listener = listener }

        fun build(): AlertDialog = AlertDialog(this)
    }
}
