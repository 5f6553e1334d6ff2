/*
 * Shows a yes/no dialog built through Builder. The builder collects the message and listener, and
 * each show() call creates a new Dialog on the builder's activity. The dialog can't be cancelled,
 * so the answer always comes from one of the two buttons.
 */
package com.mivalio.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import com.mivalio.R
import com.mivalio.appdata.Restring

/**
 * Two-button confirm dialog (layout dialog_options: tvMessage, btnOk, btnCancel). Either button
 * closes it and tells the listener which one was pressed.
 */
class OptionsDialog private constructor(private val builder: Builder) {

    fun show() {
        // A null or finishing activity shows nothing, and no listener method runs.
        val activity = builder.activity ?: return
        if (activity.isFinishing) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_options)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tvMessage).text = builder.message
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        // The button texts are always the localized yes and no; the builder offers no way to
        // change them.
        btnOk.text = Restring.getString(activity, R.string.yes_text)
        btnCancel.text = Restring.getString(activity, R.string.no_text)
        btnOk.setOnClickListener {
            dialog.dismiss()
            // Each button closes the dialog first, then passes purpose 0 and an empty Bundle to
            // its listener method.
            builder.listener?.performPositiveAction(0, Bundle())
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
            builder.listener?.performNegativeAction(0, Bundle())
        }
        dialog.show()
    }

    interface Listener {
        fun performPositiveAction(purpose: Int, backpack: Bundle?)

        fun performNegativeAction(purpose: Int, backpack: Bundle?)
    }

    class Builder(internal val activity: Activity?) {
        internal var message: String? = null
        internal var listener: Listener? = null

        fun message(message: String?): Builder = apply { this.message = message }

        /**
         * The string is resolved at call time with the builder's activity, which may be null.
         */
        fun message(@StringRes resId: Int): Builder = message(Restring.getString(activity, resId))

        fun listener(listener: Listener?): Builder = apply { this.listener = listener }

        fun build(): OptionsDialog = OptionsDialog(this)
    }
}
