/*
 * Validation runs first when the button is tapped: empty fields, then the e-mail format, then the
 * terms box. Only when all pass does signUp build the request from the form, the country picker,
 * the last known location and the country and continent extras. A successful answer is stored as
 * the user's session before WelcomeActivity opens with it, so that screen and later ones can find
 * it. Back and sign-in only close this screen.
 */
package com.mivalio.activity

import android.os.Bundle
import android.widget.EditText
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.ActivitySignUpBinding
import com.mivalio.location.LocationUtils
import com.mivalio.models.BaseModel
import com.mivalio.models.userdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils
import com.mivalio.utility.ValidateClass
import org.json.JSONObject

/**
 * Sign up with name, e-mail, phone (ccp's country code, starting at the launcher's "country_code")
 * and password, the referral code optional and the terms accepted. The new user's session is stored
 * and WelcomeActivity opens with the UserData; sign in and back return to the e-mail screen.
 */
class SignUpActivity : BaseActivity() {
    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only when the extra is present; otherwise the picker keeps its own default.
        intent.getStringExtra("country_code")?.let { binding.tvCountryCode.setCountryForNameCode(it) }
        binding.ibViewPassword.setOnClickListener { Utils.togglePassword(binding.password, binding.ibViewPassword) }
        binding.ibBack.setOnClickListener { Transition.exit(this) }
        binding.signInTV.setOnClickListener { Transition.exit(this) }
        binding.emailSignUpButton.setOnClickListener { attemptSignUp() }
    }

    private fun attemptSignUp() {
        val email = Utils.get(binding.email)
        // List order sets which message wins. For example, with the name filled and both e-mail
        // and phone empty, the e-mail message shows and the e-mail field gets focus.
        val missing = listOf<Pair<EditText, Int>>(binding.username to R.string.name_field_required, binding.email to R.string.email_field_required,
            binding.contact to R.string.phone_field_required, binding.password to R.string.password_field_required)
            .firstOrNull { Utils.isEmpty(Utils.get(it.first)) }
        when {
            missing != null -> ValidateClass(this).showSnackAndRequestFocus(missing.first, getString(missing.second))
            !Utils.isEmailValid(email) -> ValidateClass(this).showSnackAndRequestFocus(binding.email, getString(R.string.enter_valid_email))
            !binding.cbTermsConditions.isChecked -> Utils.snackBar(this, getString(R.string.please_accept_terms_conditions))
            else -> signUp(email.trim())
        }
    }

    private fun signUp(email: String) {
        Utils.hideSoftKeyboard(this)
        val location = LocationUtils.getLastLocation(this)
        val ipConfig = JSONObject()
        // With org.json, putting a null value removes the key, so an absent extra leaves that key
        // out of ipConfig.
        ipConfig.put("country_code", intent.getStringExtra("country_code"))
        ipConfig.put("continent_code", intent.getStringExtra("continent_code"))
        val params = CommonParams.Builder()
            .add("name", Utils.get(binding.username).trim())
            .add("email", email)
            .add("phone", binding.tvCountryCode.selectedCountryCodeWithPlus + " " + Utils.get(binding.contact).trim())
            .add("password", Utils.get(binding.password))
            .add("referral_code", Utils.get(binding.referral).trim())
            .add("ipConfig", ipConfig)
            .add("timezone", -Dependencies.getTimeZoneInMinutes())
            .add("device_token", Dependencies.getDeviceToken(this))
            .add("app_version", Dependencies.getAppVersionCode(this))
            .add("lat", location.latitude)
            .add("lng", location.longitude)
            .add("app_device_type", Dependencies.getDeviceType(this))
            .build()
        RestClient.getApiInterface(this).signup(params.map).enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
            override fun success(baseModel: BaseModel) {
                val userData = UserData()
                userData.data = baseModel.toResponseModel(Data::class.java)
                // Saved before the next screen opens, so the session exists when WelcomeActivity
                // starts.
                Utils.saveUserInfo(mActivity, userData)
                val bundle = Bundle()
                bundle.putSerializable(UserData::class.java.name, userData)
                Transition.startActivity(mActivity, WelcomeActivity::class.java, bundle, true)
            }

            override fun failure(error: APIError) {}
        })
    }
}
