/*
 * Runs the launch sequence as a chain of callbacks, each step started only by the one before it.
 * The chain is: location permission, then the address service and push token, then app config,
 * then country lookup, then version check. After that the user goes to token login, guest signup
 * or the email screen. Login then routes to OTP, a pushed task, payment, categories or custom
 * signup fields. The countryCode and continentCode fields are filled by the country lookup before
 * the version check runs. Login, signup and the email screen read them. isForceUpdate links the
 * forced-update dialog to onActivityResult.
 */
package com.mivalio.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat

import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivalio.R
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.AppManager
import com.mivalio.appdata.Config
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.OptionsDialog
import com.mivalio.fcm.FCMInstanceIdService
import com.mivalio.fcm.FCMTokenInterface
import com.mivalio.location.LocationUtils
import com.mivalio.models.BaseModel
import com.mivalio.models.allLanguages.Translation
import com.mivalio.models.appConfiguration.AppConfigurationModel
import com.mivalio.models.appConfiguration.Datum
import com.mivalio.models.getCountryCode.Data as CountryCodeData
import com.mivalio.models.getCountryCode.GetCountryCode
import com.mivalio.models.userdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.service.AddressFetchService
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.CommonAPIUtils
import com.mivalio.utility.Transition
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class LauncherActivity : BaseActivity(), View.OnClickListener {
    /**
     * Made visible when the config, login or signup calls start. Only the config failure path
     * hides it again.
     */
    internal lateinit var pbProgress: ProgressBar

    private lateinit var tvServer: TextView
    private lateinit var tvDeviceType: TextView

    /**
     * Set by getAppVersion when the server marks a newer version as forced. It is read in
     * onActivityResult after the store screen returns.
     */
    private var isForceUpdate = false

    /**
     * Both stay empty until getCountryCode succeeds, and stay empty if that lookup fails. They are
     * sent as ipConfig by login and demo signup, and passed on to the email screen.
     */
    internal var countryCode: String = ""
    internal var continentCode: String = ""

    /**
     * Counts token-fetch failures for the life of the activity. Failures one to five retry at
     * once. From the sixth on, each failure shows a retry dialog instead.
     */
    private var retryCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme 1 forces light mode and theme 2 forces dark mode; any other value leaves the
        // default alone. This runs before super.onCreate and before the layout is inflated.
        when {
            UIManager.getAppTheme() == 1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            UIManager.getAppTheme() == 2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        // Must be assigned before init, because init passes mActivity to Config and Dependencies.
        mActivity = this
        init()
        Dependencies.setHippoInitialize(this, false)
        // These launch extras are read again in loginViaAccessToken as push data (job_id, flag,
        // jobStatus).
        Dependencies.setHippoBundle(intent.extras)
        // The stored filter location and address are reset on every launch.
        LocationUtils.clearFilterLocation(this)
        LocationUtils.setFilterAddress(this, "")

        installProvider()

        // Request code 1 here matches the case in onRequestPermissionsResult. That callback starts
        // the same two steps if the check does not pass now.
        if (checkLocationPermissions()) {
            startAddressService()
            fetchFCMToken()
        }
    }

    private fun checkLocationPermissions(): Boolean {
        return AppManager.getInstance().askUserToGrantPermission(this, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ),
                Restring.getString(this, R.string.please_grant_permission_location_text), 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // Only the first result is checked, so granting coarse location is enough. On
                // denial, the dialog's button runs the check again. initializeData is reached only
                // through fetchFCMToken, so the launch does not go on until the check succeeds.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startAddressService()
                    fetchFCMToken()
                } else {
                    AlertDialog.Builder(mActivity)
                            .message(Restring.getString(this, R.string.please_grant_permission_location_text))
                            .listener { _, _ ->
                                if (checkLocationPermissions()) {
                                    startAddressService()
                                    fetchFCMToken()
                                }
                            }
                            .build()
                            .show()
                }
            }
        }
    }

    private fun startAddressService() {
        val intent = Intent(this, AddressFetchService::class.java)
        startService(intent)
    }

    private fun installProvider() {
        try {
            // Both callbacks only log. The launch never waits for the provider install, and a
            // failed install does not stop it.
            ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    Log.e(TAG, "onProviderInstalled")
                }

                override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
                    Log.e(TAG, "onProvideInstallFailed")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun fetchFCMToken() {
        // With no connection, no token request is made. The dialog button calls this method again,
        // so the check repeats on each retry.
        if (Utils.internetCheck(mActivity)) {

            // Registering the callback is what starts the token request.
            FCMInstanceIdService.setCallback(object : FCMTokenInterface {
                override fun onTokenReceived(token: String) {
                    Log.e("Token = ", token)
                    Dependencies.saveDeviceToken(mActivity, token)
                    // This is the only place that starts initializeData. The posting to the UI
                    // thread is needed because the config call and the splash video touch views.
                    runOnUiThread { initializeData() }
                }

                override fun onFailure() {
                    Log.e("Token = ", ",onFailure,")
                    // Example: on the sixth failure, retryCount becomes 6, which is not below 6,
                    // so the dialog appears. Each later failure pushes the count higher and shows
                    // the dialog again.
                    retryCount++
                    if (retryCount < 6) {
                        fetchFCMToken()
                    } else {
                        AlertDialog.Builder(mActivity)
                                .message(Restring.getString(this@LauncherActivity, R.string.no_internet_try_again))
                                .listener { _, _ -> fetchFCMToken() }
                                .build()
                                .show()
                    }
                }
            }, this)
        } else {
            AlertDialog.Builder(mActivity)
                    .message(Restring.getString(this@LauncherActivity, R.string.no_internet_try_again))
                    .listener { _, _ -> fetchFCMToken() }
                    .build()
                    .show()
        }
    }

    private fun init() {
        pbProgress = findViewById(R.id.pbProgress)

        tvServer = findViewById(R.id.tvServerName)
        tvDeviceType = findViewById(R.id.tvDeviceType)
        val tvAppFlavor = findViewById<TextView>(R.id.tvAppFlavor)

        val spanString = SpannableString(getString(R.string.guest_login))
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

        // Release builds hide the three debug labels. Other builds show the server, device type
        // and flavor, and tapping a label opens its change dialog in onClick.
        tvServer.visibility = if (Config.isRelease()) View.GONE else View.VISIBLE
        tvDeviceType.visibility = if (Config.isRelease()) View.GONE else View.VISIBLE
        tvAppFlavor.visibility = if (Config.isRelease()) View.GONE else View.VISIBLE
        tvServer.text = Config.getCurrentAppModeName(mActivity)
        // Example: device type 3 shows the label, a line break, then "3". Locale.ENGLISH keeps the
        // digits Western whatever the device locale.
        tvDeviceType.text = String.format(Locale.ENGLISH, "%s%d", getString(R.string.device_type) + "\n", Dependencies.getDeviceType(mActivity))
        tvAppFlavor.text = String.format(Locale.ENGLISH, "%s%s", getString(R.string.app_flavor) + "\n", AppManager.getInstance().appFlavor)
        Utils.setOnClickListener(this, tvServer, tvDeviceType, tvAppFlavor)
        // The static splash image is shown only for theme 2.
        findViewById<View>(R.id.ivSplashImage).visibility = if (UIManager.getAppTheme() == 2) View.VISIBLE else View.GONE
    }

    /**
     * Loads the app configuration, the splash background and the translations.
     */
    private fun initializeData() {
        // The three requests are enqueued back to back without waiting. Only the config response
        // carries the launch forward; the video and the translations run beside it.
        fetchAppConfig()

        setSplashBackground()

        val languageCode = Dependencies().getStringLocale(this)

        setTranslation(languageCode)
    }

    /**
     * Shows the splash video when the splash background is set to video.
     */
    private fun setSplashBackground() {
        val splashVideoVV = findViewById<VideoView>(R.id.splashVideoVV)
        // Values 0 and 1 hide the video. Value 2 plays the bundled raw clip. Any other value
        // leaves the visibility set in the layout.
        when (UIManager.getSplashBackground()) {
            0 -> splashVideoVV.visibility = View.GONE
            1 -> splashVideoVV.visibility = View.GONE
            2 -> {
                splashVideoVV.visibility = View.VISIBLE
                val video = "android.resource://" + packageName + "/" + R.raw.bg_splash
                val uri = Uri.parse(video)
                splashVideoVV.setMediaController(MediaController(this))
                splashVideoVV.setVideoURI(uri)
                splashVideoVV.start()
                // Looping can only be set on the MediaPlayer, which exists once the video is
                // prepared. That is why it is set in this listener and not on the view.
                splashVideoVV.setOnPreparedListener { mp -> mp.isLooping = true }
            }
        }
    }

    /**
     * fetching app configuration from server for maintaining offline all the configurations
     */
    internal fun fetchAppConfig() {
        // The spinner stays visible through the whole success chain; only failure hides it here.
        pbProgress.visibility = View.VISIBLE
        val params = CommonParams.Builder()
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this))
                .build()
        val call = RestClient.getApiInterface(this).fetchAppConfig(params.map)
        call.enqueue(object : ResponseResolver<BaseModel>(mActivity, false, false) {
            override fun success(baseModel: BaseModel) {
                val appConfigurationModel = AppConfigurationModel()
                try {
                    appConfigurationModel.data = baseModel.toResponseModel(Datum::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val configurationData = appConfigurationModel.getData()
                // This must be read before saveConfig overwrites the stored config, or it could
                // never be true.
                val isFirstConfig = AppConfig.getConfig(mActivity) == null
                AppConfig.saveConfig(this@LauncherActivity, configurationData)
                // The guest flag is cleared when the saved config turns guest login off. Nothing
                // here turns it on.
                if (AppConfig.getConfig(mActivity).isGuestLogin() == false) {
                    Dependencies.setGuestLogin(mActivity, false)
                }
                // The n-level and vertical values are applied in release builds, or on the first
                // config ever saved. In other builds, later launches keep the stored values.
                // getVertical must hold a numeric string, since Integer.valueOf parses it.
                if (Config.isRelease() || isFirstConfig) {
                    AppConfig.setIsNLevelApp(mActivity, configurationData.getIsNLevel())
                    AppConfig.setVertical(mActivity, Integer.valueOf(configurationData.getVertical()!!))
                }
                AppConfig.setIsBookScheduleAvailable(mActivity,
                        configurationData.isSchedulingEnabled == 1)
                AppConfig.setIsBookScheduleAvailable(mActivity,
                        configurationData.isSchedulingEnabled == 1)
                if (configurationData.getCancelConfig() != null) {
                    AppConfig.setCancelConfig(mActivity, configurationData.getCancelConfig())
                }
                // Server integer flags become booleans. For example, tipEnabled 1 gives true, and
                // paymentStep 0 gives true for tip location while any other step gives false.
                AppConfig.setIsTipRequired(mActivity, configurationData.tipEnabled == 1)
                AppConfig.setTipType(mActivity, configurationData.getTip_type()!!)
                AppConfig.setTipLocation(mActivity, configurationData.paymentStep == 0)
                AppConfig.setTipValues(mActivity, configurationData.tipDefaultVlues)
                AppConfig.setShowPreFilledData(mActivity, configurationData.showPrefillData)
                AppConfig.setShowServiceProviders(mActivity, configurationData.showServiceProvider == 1)
                AppConfig.setIsMultipleAgents(mActivity, configurationData.multipleAgents)
                AppConfig.setRecurringTask(mActivity, appConfigurationModel.data.isRecurring)
                AppConfig.setMultipleTaskAllowed(mActivity, appConfigurationModel.data.isMultipleTaskAllowed)
                AppConfig.setDeliveryTypeTemplates(mActivity, appConfigurationModel.data.deliveryTypeTemplates)
                AppConfig.saveReferralImage(mActivity, appConfigurationModel.data.referralImage)
                AppConfig.saveCustomerWallet(mActivity, appConfigurationModel.data.isCustomer_wallet)
                if (configurationData.getCancelConfig() != null) {
                    AppConfig.setCancelConfig(mActivity, configurationData.getCancelConfig())
                }
                // The launch chain goes on to the country lookup. The analytics event below is
                // logged right after the lookup is enqueued, not after it returns.
                getCountryCode(appConfigurationModel)
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "api_success")
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params)
            }

            override fun failure(error: APIError) {
                // In release builds the dialog's retry calls fetchAppConfig again. Other builds
                // only show a snackbar, and the chain does not go on.
                pbProgress.visibility = View.GONE
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                if (Config.isRelease()) {
                    AlertDialog.Builder(mActivity)
                            .message(error.message)
                            .button(getString(R.string.retry_text))
                            .listener { _, _ -> fetchAppConfig() }
                            .build()
                            .show()
                } else {
                    Utils.snackBar(this@LauncherActivity, error.message)
                }
            }
        })
    }

    /**
     * fetching the country and continent code
     */
    internal fun getCountryCode(appConfigurationModel: AppConfigurationModel) {
        // Success and failure both go on to getAppVersion. A failed lookup only leaves the two
        // code fields empty.
        val call = RestClient.getZohoApiInterface().countryCode
        call.enqueue(object : ResponseResolver<BaseModel>(mActivity, false, false) {
            override fun success(baseModel: BaseModel) {
                val getCountryCode = GetCountryCode()
                try {
                    getCountryCode.data = baseModel.toResponseModel(CountryCodeData::class.java)
                    getCountryCode.geo = baseModel.geo
                    getCountryCode.original = baseModel.original
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The codes are stored in fields before getAppVersion runs. Login, signup and
                // openCheckEmailActivity read them from there.
                continentCode = getCountryCode.data!!.continentCode
                countryCode = getCountryCode.data!!.countryCode
                getAppVersion(appConfigurationModel)

            }

            override fun failure(error: APIError) {
                getAppVersion(appConfigurationModel)
            }
        })
    }

    /**
     * Logging in user through access token for auto login when the user already login.
     */
    internal fun loginViaAccessToken() {
        // The location comes from the last stored value, not a fresh fix. The ipConfig codes may
        // be empty if the country lookup failed.
        val location = LocationUtils.getLastLocation(this)
        pbProgress.visibility = View.VISIBLE
        val ipConfig = JSONObject()
        try {
            ipConfig.put("country_code", countryCode)
            Log.v("country_code", countryCode.toString())
            ipConfig.put("continent_code", continentCode)
            Log.v("continent_code", continentCode.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(mActivity))
                .add("ipConfig", ipConfig)
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("latitude", location.latitude)
                .add("longitude", location.longitude)
                .add("app_device_type", Dependencies.getDeviceType(this))
                .build()

        val call = RestClient.getApiInterface(this@LauncherActivity).loginViaAccessToken(params.map)
        call.enqueue(object : ResponseResolver<BaseModel>(mActivity, false, true) {
            override fun success(baseModel: BaseModel) {
                Dependencies.setFirstTime(this@LauncherActivity, false)
                val userData = UserData()
                try {
                    userData.data = baseModel.toResponseModel(Data::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // For apps that are not white-label, the server's device type replaces the stored
                // one, and newUserId replaces the vendor's userId. Both happen before saveUserInfo
                // below.
                if (!UIManager.isWhiteLabel()) {
                    if (userData.data!!.androidDeviceType != null) {
                        Dependencies.setDeviceType(mActivity, userData.data!!.androidDeviceType!!)
                    }
                    if (userData.data!!.newUserId != null) {
                        userData.data!!.vendorDetails!!.userId = userData.data!!.newUserId
                    }
                }
                Utils.saveUserInfo(mActivity, userData)
                if (userData.getData()!!.vendorDetails!!.credits != null)
                    AppConfig.setCredits(mActivity, userData.getData()!!.vendorDetails!!.credits!!.toDouble())

                val bundle = Bundle()
                bundle.putSerializable(UserData::class.java.name, userData)
                // The OTP check comes before any push routing. An unverified phone, with OTP
                // required by the config, always goes to OTPActivity with the user data bundle.
                if (userData.getData()!!.vendorDetails!!.isPhoneVerified == 0
                        && AppConfig.getConfig(mActivity)!!.isOtpRequired) {
                    Transition.transit(mActivity, OTPActivity::class.java, bundle)
                } else {
                    // Any non-null extras take this path. If job_id is missing or not numeric, the
                    // !! or toInt throws. The catch then does the normal registration-status
                    // routing. Example: job_id "abc" ends up in goToNextActivity when the status
                    // is 1.
                    val pushBundle: Bundle? = this@LauncherActivity.intent.extras
                    if (pushBundle != null) {
                        try {
                            val jobId = pushBundle.getString("job_id")!!.toInt()
                            val flag = pushBundle.getInt("flag", -1)
                            val status = pushBundle.getInt("jobStatus")

                            // Flag 4 opens the home activity. Flag 6 opens AllTasksActivity for an
                            // accepted task and TaskDetailsActivity otherwise. Any other flag,
                            // including the default -1, opens AllTasksActivity.
                            val activity = if (flag == 4)
                                Transition.launchHomeActivity()
                            else if (flag == 6) {
                                if (status == Constants.TaskStatus.ACCEPTED.value)
                                    AllTasksActivity::class.java
                                else {
                                    if (Utils.isTaxiApp()) {
                                        TaskDetailsActivity::class.java
                                    } else {
                                        TaskDetailsActivity::class.java
                                    }
                                }
                            } else
                                AllTasksActivity::class.java

                            // The job data is added to the same bundle that already holds the
                            // serialized UserData, so the target screen gets both.
                            bundle.putInt("job_id", jobId)
                            bundle.putBoolean("is_only_tracking", false)
                            bundle.putInt("from", 1)
                            bundle.putBoolean("is_multiple_task", pushBundle.getBoolean("is_multiple_task"))
                            Transition.transit(mActivity, activity, bundle)

                        } catch (e: Exception) {
                            // The checks here and in the when below give these results. Status 1
                            // reaches goToNextActivity on every path. Statuses 2 to 6 and 8 open
                            // SignupCustomFieldsActivity. Any other status starts no screen, and
                            // the launcher stays open.
                            if (userData.getData()!!.vendorDetails!!.registrationStatus == 1) {
                                if (AppConfig.getConfig(mActivity)!!.isCustomerSignupTemplate && userData.getData()!!.signupTemplateData != null) {

                                    val signupTemplateData = userData.getData()!!.signupTemplateData
                                    if (signupTemplateData!!.isEmpty()) {
                                        goToNextActivity(userData, bundle)
                                        return
                                    }
                                } else {
                                    goToNextActivity(userData, bundle)
                                    return
                                }
                            }
                            when (userData.getData()!!.vendorDetails!!.registrationStatus) {
                                1 -> {
                                    goToNextActivity(userData, bundle)
                                }
                                2, 3, 4, 5, 6, 8 -> {
                                    // CLEAR_TOP plus finishAffinity closes the launcher and the
                                    // rest of its task, so Back does not return to the splash.
                                    val intent = Intent(applicationContext, SignupCustomFieldsActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    ActivityCompat.finishAffinity(mActivity)
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out)
                                }
                            }
                        }

                    } else {
                        // This is the same routing without push data. Example: status 1 with a
                        // signup template and an empty template list fails this test. It then
                        // reaches goToNextActivity through the when.
                        if (userData.getData()!!.vendorDetails!!.registrationStatus == 1
                                && (!AppConfig.getConfig(mActivity)!!.isCustomerSignupTemplate || userData.getData()!!.signupTemplateData == null || !userData.getData()!!.signupTemplateData!!.isEmpty())) {
                            goToNextActivity(userData, bundle)
                        } else {
                            when (userData.getData()!!.vendorDetails!!.registrationStatus) {
                                1 -> goToNextActivity(userData, bundle)
                                2, 3, 4, 5, 6, 8 -> {
                                    val intent = Intent(applicationContext, SignupCustomFieldsActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    ActivityCompat.finishAffinity(mActivity)
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out)
                                }
                            }
                        }
                    }
                }
            }

            override fun failure(error: APIError) {
                // Only status 900 with the socket-timeout message offers a retry; the message
                // match ignores case. Any other failure drops the session. A guest gets the demo
                // token cleared and signs up again; anyone else gets the email screen.
                if (error.statusCode == 900 && error.message.equals(getString(R.string.socket_timeout_connection), true)) {
                    AlertDialog.Builder(mActivity)
                            .message(error.message)
                            .button(getString(R.string.retry_text))
                            .listener { _, _ -> loginViaAccessToken() }
                            .build()
                            .show()
                } else {
                    if (Dependencies.isGuestLogin(mActivity)) {
                        Dependencies.saveDemoAccessToken(mActivity, "")
                        signupForDemo()
                    } else {
                        openCheckEmailActivity()
                    }
                }
            }
        })

    }

    /**
     * Transit from Launcher to Email input screen.
     */
    internal fun openCheckEmailActivity() {
        // The codes are handed on because the email screen has no other way to get them from here.
        // finish removes the launcher from the back stack.
        val bundle = Bundle()
        bundle.putString("country_code", countryCode)
        bundle.putString("continent_code", continentCode)
        val intent = Intent(this, CheckEmailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.animate_fade_in, R.anim.animate_fade_out)

    }

    internal fun goToNextActivity(userData: UserData, bundle: Bundle) {
        when {
            // Example: with the payment screen turned on in the config and pendingAmount 12.5,
            // MakePaymentActivity opens. A pendingAmount of 0.0 goes to the category fetch
            // instead.
            AppConfig.getConfig(this).showPaymentScreen && userData.data!!.vendorDetails!!.pendingAmount > 0.0 -> {
                bundle.putLong("VALUE_PAYMENT", Utils.getValuePayment(userData))
                bundle.putBoolean("is_pending_payment", true)
                Transition.transit(mActivity, MakePaymentActivity::class.java, bundle)
            }
            else -> CommonAPIUtils.getSuperCategories(userData, mActivity, false, false)
        }
    }

    /**
     * fetching the current app version and compare it with app version from server
     */
    internal fun getAppVersion(appConfigurationModel: AppConfigurationModel) {
        // isForceUpdate is reset on every call. A forced update shows a dialog and returns, so
        // login never starts. A newer but optional version offers the update; declining continues.
        try {
            isForceUpdate = false
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // When the server sends no appVersion, the update check is skipped and session routing
            // runs at once.
            val appVersion = appConfigurationModel.data.appVersion
            if (appVersion != null) {
                // Example: server version 120 and installed versionCode 118. isForce 1 gives the
                // blocking dialog; any other value gives the optional one. With 118 on both sides,
                // no dialog is shown.
                if (appVersion > packageInfo.versionCode) {
                    if (appConfigurationModel.data.isForce == 1) {
                        isForceUpdate = true
                        val appName = getString(R.string.app_name)
                        // A fixed word in the message is replaced with this app's name. The match
                        // is case-sensitive.
                        val message = getString(R.string.critical_update_msg).replace("Tookan", appName, ignoreCase = false)
                        AlertDialog.Builder(mActivity)
                                .message(message)
                                .button(getString(R.string.download))
                                .listener { _, _ ->
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse("market://details?id=" + packageInfo.packageName)
                                    try {
                                        // Code 549 is the one onActivityResult checks. The web
                                        // fallback is started without a result, so
                                        // onActivityResult never sees it.
                                        startActivityForResult(intent, 549)
                                    } catch (e: Exception) {
                                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + packageInfo.packageName)
                                        try {
                                            startActivity(intent)
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }
                                    }
                                }
                                .build().show()
                        return
                    }
                    // Declining here goes through AppVersionOptionsListener. That listener sends
                    // an empty token to the email screen without checking the guest flag the way
                    // the routing below does.
                    OptionsDialog.Builder(mActivity)
                            .message(getString(R.string.soft_update_msg))
                            .listener(AppVersionOptionsListener(packageInfo, this))
                            .build().show()
                    return
                }
            }
            // An empty stored access token means no session: a guest asked for on the email screen
            // is signed up, anyone else sees the email screen; otherwise login is attempted with
            // the token.
            if (Dependencies.getAccessToken(mActivity).isEmpty()) {
                if (Dependencies.isGuestLogin(mActivity)) signupForDemo() else openCheckEmailActivity()
            } else {
                loginViaAccessToken()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The in-store update is started only when the market screen opened with code 549 comes
        // back cancelled while a forced update is pending.
        if (requestCode == 549 && resultCode == Activity.RESULT_CANCELED) {
            if (isForceUpdate) {
                AppManager.getInstance().inStoreAppUpdate(true, this)
            }
        }
    }

    /**
     * Signs up a guest (demo) account.
     */
    internal fun signupForDemo() {
        pbProgress.visibility = View.VISIBLE

        // The guest flag is set before the request, and the failure callback clears it, so the
        // stored flag matches the outcome.
        Dependencies.setGuestLogin(mActivity, true)
        Dependencies.saveAccessToken(mActivity, "")
        if (Utils.isEmpty(Dependencies.getAccessToken(mActivity))) {
            Utils.hideSoftKeyboard(this)
            val location = LocationUtils.getLastLocation(this)

            val ipConfig = getIpConfigObject()
            val params = CommonParams.Builder()
                    .add("ipConfig", ipConfig)
                    .add("timezone", -Dependencies.getTimeZoneInMinutes())
                    .add("device_token", Dependencies.getDeviceToken(this))
                    .add("app_version", Dependencies.getAppVersionCode(this))
                    .add("lat", location.latitude)
                    .add("lng", location.longitude)
                    .add("app_device_type", Dependencies.getDeviceType(this))
                    .add("guest_login", 1)

            val call = RestClient.getApiInterface(this).signup(params.build().map)
            call.enqueue(object : ResponseResolver<BaseModel>(mActivity, false, true) {
                override fun success(baseModel: BaseModel) {
                    val userData = UserData()
                    try {
                        userData.data = baseModel.toResponseModel(Data::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.saveUserInfo(mActivity, userData)
                    if (!UIManager.isWhiteLabel()) {
                        if (userData.data!!.androidDeviceType != null) {
                            Dependencies.setDeviceType(mActivity, userData.data!!.androidDeviceType!!)

                            // This analytics event is logged only when the server sends a device
                            // type, and only for apps that are not white-label.
                            val params = Bundle()
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, "user_sign_up_demo")
                            Dependencies.mFirebaseAnalytics.logEvent("user_sign_up_demo", params)
                        }
                        if (userData.data!!.newUserId != null) {
                            userData.data!!.vendorDetails!!.userId = userData.data!!.newUserId
                        }
                    }
                    CommonAPIUtils.getSuperCategories(userData, mActivity, true, true)
                }

                override fun failure(error: APIError) {
                    // The retry calls signupForDemo, which sets the guest flag again before the
                    // new request.
                    Dependencies.setGuestLogin(mActivity, false)

                    AlertDialog.Builder(mActivity)
                            .message(mActivity.getString(R.string.please_try_again))
                            .button(mActivity.getString(R.string.retry_text))
                            .listener { _, _ -> signupForDemo() }
                            .build()
                            .show()
                }
            })
        } else {
            loginViaAccessToken()
        }
    }

    //SETTING IP CONFIG
    private fun getIpConfigObject(): JSONObject {
        // This builds the same JSON that loginViaAccessToken builds inline. The codes are empty
        // strings if the country lookup has not succeeded.
        val ipConfig = JSONObject()
        try {
            ipConfig.put("country_code", countryCode)
            Log.v("country_code", countryCode.toString())
            ipConfig.put("continent_code", continentCode)
            Log.v("continent_code", continentCode.toString())
            Log.v("jsonConfig", ipConfig.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ipConfig
    }

    /**
     * These labels are hidden in release builds, so these dialogs can only be reached in other
     * builds.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDeviceType -> AppManager.getInstance().openChangeDeviceTypeDialog(this)
            R.id.tvAppFlavor -> AppManager.getInstance().openChangeAppFlavorDialog(this)
            R.id.tvServerName -> AppManager.getInstance().openChangeServerDialog(this, tvServer)
        }
    }


    private fun setTranslation(languageCode: String) {
        // The language comes from the stored locale. A failed request leaves the current strings
        // in place and does not stop the launch.
        val params = CommonParams.Builder()
                .add("app_type", 1)
                .add("offering", 1)
                .add("lang", languageCode)
                .build()
        RestClient.getApiInterface(this).getTranslations(params.map)
                .enqueue(object : ResponseResolver<BaseModel>(this@LauncherActivity, false, false) {
                    override fun success(baseModel: BaseModel) {
                        // The strings are stored under languageCode, the language that was
                        // requested.
                        val translation = baseModel.toResponseModel(Translation::class.java)
                        AppManager.getInstance().setLanguageStrings(this@LauncherActivity, translation, languageCode)
                    }

                    override fun failure(error: APIError) {
                    }
                })
    }

}
