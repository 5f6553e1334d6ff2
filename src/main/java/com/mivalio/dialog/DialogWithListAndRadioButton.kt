/*
 * Shows a modal dialog with two options and reports the user's choice to a listener. show builds
 * the dialog and makes this object the click handler for both option rows and both buttons, with
 * Submit dimmed and unclickable at first. Picking a row sets isDisable, swaps the radio icons and
 * enables Submit. Submit passes isDisable to apiAddExceptions and then dismisses, while Cancel
 * only dismisses. show must run before any click, because the lateinit views and the listener are
 * assigned there.
 */
package com.mivalio.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.listener.OnDisableSelectedListener

class DialogWithListAndRadioButton(context: Context) : View.OnClickListener {
    private var mDialog: Dialog? = null

    private lateinit var onDisableSelectedListener: OnDisableSelectedListener
    private val dimAmount = .6f
    private var mContext: Context = context
    private lateinit var btnOk: Button
    private lateinit var ivRadioDisable: ImageView
    private lateinit var ivRadioCancelSelected: ImageView
    /**
     * show does not reset this flag, but Submit stays off until a row is picked again, and picking
     * a row overwrites it.
     */
    private var isDisable = false

    fun show(header: String, onDisableSelectedListener: OnDisableSelectedListener) {

        try {
            this.onDisableSelectedListener = onDisableSelectedListener
            mDialog = Dialog(mContext)
            // The transparent window background means only the layout's own drawing is visible,
            // while the flags below dim the screen behind at 0.6.
            mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            mDialog!!.setContentView(R.layout.dialog_with_list_and_radio_buttons)
            mDialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            mDialog!!.window!!.attributes.dimAmount = dimAmount
            mDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // Back presses and outside touches can't close the dialog, so only the two buttons
            // dismiss it.
            mDialog!!.setCancelable(false)
            mDialog!!.setCanceledOnTouchOutside(false)

            val tvHeader = mDialog!!.findViewById(R.id.dialog_radio_buttons_tv_header) as TextView
            val btnCancel = mDialog!!.findViewById(R.id.dialog_radio_buttons_btn_cancel) as Button
            btnOk = mDialog!!.findViewById(R.id.dialog_radio_buttons_btn_ok) as Button
            val rlDisableOnly = mDialog!!.findViewById(R.id.rlDisableOnly) as RelativeLayout
            val rlCancelSelected = mDialog!!.findViewById(R.id.rlCancelSelected) as RelativeLayout
            ivRadioDisable = mDialog!!.findViewById(R.id.ivRadioDisable) as ImageView
            ivRadioCancelSelected = mDialog!!.findViewById(R.id.ivRadioCancelSelected) as ImageView

            rlCancelSelected.setOnClickListener(this)
            rlDisableOnly.setOnClickListener(this)
            btnOk.text = Restring.getString(mContext, R.string.submit)
            btnOk.setOnClickListener(this)
            btnCancel.text = Restring.getString(mContext, R.string.cancel)
            btnCancel.setOnClickListener(this)
            // This comes after setOnClickListener, which makes a view clickable, so Submit starts
            // unclickable until an option is chosen.
            btnOk.isClickable = false
            btnOk.alpha = 0.6f
            // An empty header hides the title view instead of showing blank text.
            if (header.isEmpty()) {
                tvHeader.visibility = View.GONE
            } else {
                tvHeader.text = header
            }
            mDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_radio_buttons_btn_cancel->{
                mDialog?.dismiss()
            }
            R.id.dialog_radio_buttons_btn_ok -> {
                // The value is true after the disable-only row was chosen and false after the
                // cancel-selected row.
                onDisableSelectedListener.apiAddExceptions(isDisable)
                mDialog!!.dismiss()
            }

            R.id.rlDisableOnly -> {
                isDisable = true
                btnOk.alpha = 1.0f
                btnOk.isClickable = true
                ivRadioDisable.setImageResource(R.drawable.ic_radio_on)
                ivRadioCancelSelected.setImageResource(R.drawable.ic_radio_button_off)
            }

            R.id.rlCancelSelected -> {
                isDisable = false
                btnOk.isClickable = true
                btnOk.alpha = 1.0f
                ivRadioCancelSelected.setImageResource(R.drawable.ic_radio_on)
                ivRadioDisable.setImageResource(R.drawable.ic_radio_button_off)
            }
        }

    }

    companion object {
        /**
         * Returns a new instance on every call, with nothing cached.
         */
        fun with(context: Context): DialogWithListAndRadioButton {
            return DialogWithListAndRadioButton(context)
        }
    }
}
