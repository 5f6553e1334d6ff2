/*
 * Runs the change-password screen. It has three masked password fields, a submit button, and an
 * eye button beside each field that toggles its masking. onCreate inflates the binding, setData
 * fills in texts and filters, and every clickable view is sent to the single onClick. Submit calls
 * validate first and calls applyPassword only when validate returns true. On success,
 * applyPassword stores the access token from the response and shows a dialog whose button calls
 * onBackPressed.
 */
package com.mivalio.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityChangePasswordBinding
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.BaseModel
import com.mivalio.models.userdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.RestClient
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.BulletPassTransformationMethod
import com.mivalio.utility.FilterUtils
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils
import com.mivalio.utility.ValidateClass

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before setData or any click can use it, so no other member reads it
     * uninitialised.
     */
    private lateinit var binding: ActivityChangePasswordBinding
    private val validateClass = ValidateClass(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after setContentView, because setData reads binding views and looks up
        // header_option with findViewById.
        setData()

        // Registers this activity as the listener for the five views whose ids onClick handles.
        Utils.setOnClickListener(
            this, binding.vChangePassHeader.ibBack, binding.btnChangePassword,
            binding.ibViewOldPassword, binding.ibViewNewPassword, binding.ibViewConfirmPassword
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibBack -> onBackPressed()
            // A false result from validate stops here, so no request is sent while a field is
            // empty or the passwords conflict.
            R.id.btnChangePassword -> {
                if (validate()) {
                    applyPassword()
                }
            }
            R.id.ibViewOldPassword -> {
                // A non-null transformation means the field is currently masked, so isActivated
                // becomes false and the branch below unmasks it. A null transformation means plain
                // text, so the field is masked again. The icon follows: ic_eye_inactive when
                // masked, ic_eye_active when shown.
                var isActivated = true
                if (binding.etOldPassword.transformationMethod != null) {
                    isActivated = false
                }
                // The cursor is saved before the transformation is swapped and restored
                // afterwards, so toggling visibility leaves the caret where the user had it.
                val cursorPosition = binding.etOldPassword.selectionStart
                if (isActivated) {
                    binding.etOldPassword.transformationMethod =
                        BulletPassTransformationMethod()
                    binding.ibViewOldPassword.setImageResource(R.drawable.ic_eye_inactive)
                } else {
                    binding.etOldPassword.transformationMethod = null
                    binding.ibViewOldPassword.setImageResource(R.drawable.ic_eye_active)
                }
                binding.etOldPassword.setSelection(cursorPosition)
            }
            // Same toggle as the old-password branch, applied to the new-password field and its
            // eye button.
            R.id.ibViewNewPassword -> {
                var isActivated = true
                if (binding.etNewPassword.transformationMethod != null) {
                    isActivated = false
                }
                val cursorPosition = binding.etNewPassword.selectionStart
                if (isActivated) {
                    binding.etNewPassword.transformationMethod =
                        BulletPassTransformationMethod()
                    binding.ibViewNewPassword.setImageResource(R.drawable.ic_eye_inactive)
                } else {
                    binding.etNewPassword.transformationMethod = null
                    binding.ibViewNewPassword.setImageResource(R.drawable.ic_eye_active)
                }
                binding.etNewPassword.setSelection(cursorPosition)
            }
            // Same toggle again, for the confirm field.
            R.id.ibViewConfirmPassword -> {
                var isActivated = true
                if (binding.etConfirmPassword.transformationMethod != null) {
                    isActivated = false
                }
                val cursorPosition = binding.etConfirmPassword.selectionStart
                if (isActivated) {
                    binding.etConfirmPassword.transformationMethod =
                        BulletPassTransformationMethod()
                    binding.ibViewConfirmPassword.setImageResource(R.drawable.ic_eye_inactive)
                } else {
                    binding.etConfirmPassword.transformationMethod = null
                    binding.ibViewConfirmPassword.setImageResource(R.drawable.ic_eye_active)
                }
                binding.etConfirmPassword.setSelection(cursorPosition)
            }
        }
    }

    private fun setData() {
        binding.vChangePassHeader.tvHeading.text =
            Restring.getString(this, R.string.change_password)

        // All three fields get the same filter with the same argument, so the new and confirm
        // fields accept identical input.
        FilterUtils.setPasswordFilter(binding.etOldPassword, 25)
        FilterUtils.setPasswordFilter(binding.etNewPassword, 25)
        FilterUtils.setPasswordFilter(binding.etConfirmPassword, 25)

        // Fields start masked, so the first eye tap finds a non-null method and reveals the text.
        binding.etOldPassword.transformationMethod = BulletPassTransformationMethod()
        binding.etNewPassword.transformationMethod = BulletPassTransformationMethod()
        binding.etConfirmPassword.transformationMethod = BulletPassTransformationMethod()

        binding.etOldPassword.setFloatingLabelText(
            Restring.getString(
                this,
                R.string.current_password_caps
            )
        )
        binding.etOldPassword.hint = Restring.getString(this, R.string.current_password)

        binding.etNewPassword.setFloatingLabelText(
            Restring.getString(
                this,
                R.string.new_password_caps
            )
        )
        binding.etNewPassword.hint = Restring.getString(this, R.string.new_password)

        binding.etConfirmPassword.setFloatingLabelText(
            Restring.getString(
                this,
                R.string.confirm_password_caps
            )
        )
        binding.etConfirmPassword.hint = Restring.getString(this, R.string.confirm_password)

        binding.btnChangePassword.text = Restring.getString(this, R.string.submit)

        // The header's option button is not part of the binding, so it is found by id and hidden.
        findViewById<AppCompatImageButton>(R.id.header_option).visibility = View.GONE
    }

    private fun applyPassword() {
        // Only the current and new passwords are sent; the confirm field is checked locally in
        // validate and never leaves the device.
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(mActivity))
            .add("current_password", binding.etOldPassword.text.toString())
            .add("new_password", binding.etNewPassword.text.toString())
            .add("app_device_type", Dependencies.getDeviceType(this))
            .build()

        // The call runs asynchronously, and success or failure is delivered through the resolver
        // callbacks below.
        RestClient.getApiInterface(this)
            .changePassword(params.map)
            .enqueue(object :
                ResponseResolver<BaseModel>(this@ChangePasswordActivity, true, true) {
                // If baseModel is null, the stored token is left unchanged, but the confirmation
                // dialog is still shown. Otherwise, the response is converted to Data and its
                // accessToken replaces the saved one.
                override fun success(baseModel: BaseModel?) {
                    val data = UserData()
                    baseModel?.let {
                        data.data = it.toResponseModel(Data::class.java)
                        Dependencies.saveAccessToken(
                            this@ChangePasswordActivity,
                            data.data.accessToken
                        )
                    }
                    // The listener ignores which button was pressed; any press calls
                    // onBackPressed.
                    AlertDialog.Builder(this@ChangePasswordActivity)
                        .message(Restring.getString(this@ChangePasswordActivity, R.string.password_updated))
                        .listener { dialog, which ->
                            this@ChangePasswordActivity.onBackPressed()
                        }
                        .build()
                        .show()
                }

                // No handling of its own runs on failure.
                override fun failure(error: APIError) {
                }
            })
    }


    /**
     * Both the header back button and the success dialog go through this override, which hands off
     * to Transition.exit without calling super.
     */
    override fun onBackPressed() {
        Transition.exit(this)
    }

    /**
     * The when returns the result of the first matching branch, checked in order: empty old, empty
     * new, empty confirm, new differing from confirm, new equal to old, then checkPasswordForUser
     * on the new field. For example, with old "abc1", new "abc2" and confirm "abc3", the three
     * emptiness checks pass and the mismatch branch puts its error on the confirm field.
     */
    private fun validate(): Boolean {
        return when {
            Utils.isEmpty(binding.etOldPassword) -> validateClass.setErrorAndRequestFocus(
                binding.etOldPassword,
                Restring.getString(this, R.string.old_password_field_required)
            )
            Utils.isEmpty(binding.etNewPassword) -> validateClass.setErrorAndRequestFocus(
                binding.etNewPassword,
                Restring.getString(this, R.string.new_password_field_required)
            )
            Utils.isEmpty(binding.etConfirmPassword) -> validateClass.setErrorAndRequestFocus(
                binding.etConfirmPassword,
                Restring.getString(this, R.string.confirm_password_field_required)
            )
            // Compares the exact text of both fields, so differing case or a trailing space counts
            // as a mismatch.
            !Utils.get(binding.etNewPassword).contentEquals(Utils.get(binding.etConfirmPassword)) -> validateClass.setErrorAndRequestFocus(
                binding.etConfirmPassword,
                Restring.getString(this, R.string.new_and_confirm_password_should_be_same)
            )
            // Reached only once new equals confirm. For example, old "pass12" with new and confirm
            // both "pass12" lands here, and the error is shown on the confirm field.
            Utils.get(binding.etOldPassword).contentEquals(Utils.get(binding.etNewPassword)) -> validateClass.setErrorAndRequestFocus(
                binding.etConfirmPassword,
                Restring.getString(this, R.string.password_same_current_new)
            )
            else -> validateClass.checkPasswordForUser(binding.etNewPassword)
        }
    }
}
