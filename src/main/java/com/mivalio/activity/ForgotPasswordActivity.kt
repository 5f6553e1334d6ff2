/*
 * Collects an email address on a forgot-password screen, checks it locally and sends it to a reset
 * endpoint. The keyboard's done action and the send button both go through attemptSendLink. It
 * shows a snackbar for an empty or malformed address and otherwise calls getLink. getLink enqueues
 * the request and logs an analytics event on either outcome. On success it shows a dialog whose OK
 * button leaves the screen.
 */
package com.mivalio.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.ActivityForgotPasswordBinding
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.BaseModel
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils
import com.mivalio.utility.ValidateClass

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set here, before any request, because the response callback and the success
        // dialog both use mActivity.
        mActivity = this

        // Only IME_ACTION_DONE is consumed by returning true; other editor actions return false
        // and get default handling.
        binding.metEmail.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptSendLink()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.metEmail.transitionName = "activity_email_transition"
        // The field is prefilled from the email_or_phone extra passed by the launching screen.
        binding.metEmail.setText(Utils.assign(intent.getStringExtra("email_or_phone"),""))

        binding.btnSendLink.setOnClickListener { attemptSendLink() }
        // The back button is the only view routed through onClick.
        Utils.setOnClickListener(this, binding.ibBack)
    }

    private fun attemptSendLink() {

        // Reset errors.
        binding.metEmail.error = null
        val email = Utils.get(binding.metEmail)
        when {
            // The empty check comes first, so a blank field gets the required-field message rather
            // than the invalid-email one.
            Utils.isEmpty(email) -> ValidateClass(this).showSnackAndRequestFocus(
                binding.metEmail,
                getString(R.string.email_field_required)
            )
            !Utils.isEmailValid(email) -> ValidateClass(this).showSnackAndRequestFocus(
                binding.metEmail,
                getString(R.string.enter_valid_email)
            )
            else -> getLink(email)
        }
    }

    private fun getLink(email: String) {
        val commonParams =
            CommonParams.Builder().add("email", email)
                .add(
                    "app_device_type",
                    Dependencies.getDeviceType(this)
                )
                .add("new_app", true).build()
        val call = RestClient.getApiInterface(this).forgotPassword(commonParams.map)
        call.enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
            override fun success(baseModel: BaseModel?) {
                // The screen closes only when the user taps OK, because the listener calls
                // onBackPressed.
                AlertDialog.Builder(mActivity).message(baseModel?.message)
                    .button(R.string.ok_text).listener { _, _ -> onBackPressed() }
                    .build().show()
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_success")
                Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle)
            }

            // Failure only logs the event; this method shows nothing to the user itself.
            override fun failure(error: APIError) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_failure")
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle)
            }
        })
    }

    override fun onClick(v: View) {
        // Clicks are acted on only when Utils.preventMultipleClicks returns true.
        if (Utils.preventMultipleClicks()) {
            if (v.id == R.id.ibBack) {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // A missing from_screen extra reads as 0 and takes Transition.exit. Any nonzero value,
        // such as 1, takes finishAfterTransition instead.
        if (intent.getIntExtra("from_screen", 0) != 0) {
            finishAfterTransition()
        }else{
            Transition.exit(this)
        }
    }
}
