/*
 * Dialog fragment configured entirely by the arguments bundle that newInstance fills. Each of its
 * three overrides reads the bundle back through requireArguments, so an instance without arguments
 * throws there. onCreate picks the style. onCreateDialog sets the window behaviour: tap-outside
 * cancel, keyboard state and blur. onCreateView fills the promo views and wires the close button.
 */
package com.mivalio.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.databinding.BlurrDialogFragmentBinding

/**
 * Info dialog over a blurred (or only dimmed) screen; with showPromo it shows a promo's title,
 * details and validity. tvCancel closes it; a tap outside only when isTapCancel.
 */
class BlurrDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog exists. Theme 0 keeps the default
        // theme and only drops the title.
        if (requireArguments().getBoolean(IS_HIDE)) setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only taps outside the dialog are controlled by this flag. The dialog itself stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(args.getBoolean(IS_TAP_CANCEL))
        dialog.window?.let { window ->
            window.setSoftInputMode(if (args.getBoolean(SHOW_KEYBOARD)) WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                else WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // Window blur needs API 31 or later. Below that level, or when isBlur is false, the
            // blur step is skipped.
            if (args.getBoolean(IS_BLUR) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                window.attributes = window.attributes.apply {
                    // The radius is scaled by the factor and truncated. For example, radius 20
                    // with factor 0.5 gives a 10 px blur.
                    blurBehindRadius = (args.getInt(RADIUS) * args.getFloat(DOWN_SCALE_FACTOR)).toInt()
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = BlurrDialogFragmentBinding.inflate(inflater, container, false)
        binding.infoLL.visibility = if (args.getBoolean(SHOW_PROMO)) View.VISIBLE else View.GONE
        binding.tvTitle.text = args.getString(PROMO_TITLE)
        // The details line shows the promoCode argument.
        binding.tvDetails.text = args.getString(PROMO_CODE)
        val validity = args.getString(PROMO_VALIDITY)
        // The "valid till" prefix is added only when a validity is given. Otherwise the line is
        // blank.
        binding.tvExpiryDate.text = if (validity.isNullOrEmpty()) "" else Restring.getString(context, R.string.valid_till) + " " + validity
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val RADIUS = "radius"
        private const val DOWN_SCALE_FACTOR = "down_scale_factor"
        private const val IS_HIDE = "is_hide"
        private const val IS_TAP_CANCEL = "is_tap_cancel"
        private const val IS_BLUR = "is_blur"
        private const val SHOW_KEYBOARD = "show_keyboard"
        private const val SHOW_PROMO = "show_promo"
        private const val PROMO_TITLE = "promo_title"
        private const val PROMO_VALIDITY = "promo_validity"
        private const val PROMO_CODE = "promo_code"

        /**
         * Everything goes into arguments, so the values survive the system recreating the
         * fragment. Null promo strings show as empty text.
         */
        fun newInstance(radius: Int, downScaleFactor: Float, isHide: Boolean, isTapCancel: Boolean, isBlur: Boolean,
                        showKeyboard: Boolean, showPromo: Boolean, promotitle: String?, promoValidity: String?,
                        promoCode: String?): BlurrDialogFragment {
            val fragment = BlurrDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(RADIUS, radius)
                putFloat(DOWN_SCALE_FACTOR, downScaleFactor)
                putBoolean(IS_HIDE, isHide)
                putBoolean(IS_TAP_CANCEL, isTapCancel)
                putBoolean(IS_BLUR, isBlur)
                putBoolean(SHOW_KEYBOARD, showKeyboard)
                putBoolean(SHOW_PROMO, showPromo)
                putString(PROMO_TITLE, promotitle)
                putString(PROMO_VALIDITY, promoValidity)
                putString(PROMO_CODE, promoCode)
            }
            return fragment
        }
    }
}
