package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import com.mivalio.R
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.ActivityCheckEmailBinding
import com.mivalio.models.BaseModel
import com.mivalio.models.userdata.Data
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils
import com.mivalio.utility.ValidateClass

/**
 * The e-mail screen a new install reaches. Login signs in with the e-mail and password and starts
 * over at the launcher, which routes the stored session; guest login (when the configuration
 * allows guests) has the launcher sign up a guest; sign up opens SignUpActivity with the
 * launcher's country extras. Forgot password opens ForgotPasswordActivity with the typed e-mail,
 * the field shared as "activity_email_transition" (so from_screen 1 returns through
 * finishAfterTransition).
 */
class CheckEmailActivity : BaseActivity() {
    private lateinit var binding: ActivityCheckEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtEmail.transitionName = "activity_email_transition"
        binding.tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            intent.putExtra("email_or_phone", Utils.get(binding.edtEmail))
            intent.putExtra("from_screen", 1)
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.edtEmail, "activity_email_transition").toBundle())
        }
        binding.btnLogin.setOnClickListener { attemptLogin() }
        binding.edtPassword.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) attemptLogin()
            id == EditorInfo.IME_ACTION_DONE
        }
        binding.ibViewPassword.setOnClickListener { Utils.togglePassword(binding.edtPassword, binding.ibViewPassword) }
        binding.signUpTV.setOnClickListener { Transition.transit(this, SignUpActivity::class.java, intent.extras) }
        binding.tvGuestLogin.visibility = if (AppConfig.getConfig(this)?.isGuestLogin() == true) View.VISIBLE else View.GONE
        binding.tvGuestLogin.setOnClickListener {
            Dependencies.setGuestLogin(this, true)
            startOver()
        }
    }

    private fun attemptLogin() {
        val email = Utils.get(binding.edtEmail)
        val password = Utils.get(binding.edtPassword)
        when {
            Utils.isEmpty(email) -> ValidateClass(this).showSnackAndRequestFocus(binding.edtEmail, getString(R.string.email_field_required))
            !Utils.isEmailValid(email) -> ValidateClass(this).showSnackAndRequestFocus(binding.edtEmail, getString(R.string.enter_valid_email))
            Utils.isEmpty(password) -> ValidateClass(this).showSnackAndRequestFocus(binding.edtPassword, getString(R.string.password_field_required))
            else -> login(email.trim(), password)
        }
    }

    private fun login(email: String, password: String) {
        Utils.hideSoftKeyboard(this)
        val params = CommonParams.Builder()
            .add("email", email)
            .add("password", password)
            .add("device_token", Dependencies.getDeviceToken(this))
            .add("app_version", Dependencies.getAppVersionCode(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .build()
        RestClient.getApiInterface(this).login(params.map).enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
            override fun success(baseModel: BaseModel) {
                Dependencies.saveAccessToken(mActivity, baseModel.toResponseModel(Data::class.java).accessToken)
                startOver()
            }

            override fun failure(error: APIError) {}
        })
    }

    /** The launcher again, with nothing behind it: it logs in with the stored token or signs up the guest. */
    private fun startOver() {
        startActivity(Intent(this, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
