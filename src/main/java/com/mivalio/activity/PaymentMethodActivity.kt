/*
 * Shows the user's saved payment methods and promos, opens a web page for adding a card, and sends
 * promo codes to the server. onCreate reads the intent extras and builds the add-card URL. It then
 * calls initializeData, which binds views and adapters, before setData, which reads those views,
 * so the two calls must keep this order. onResume refreshes the card list when the payment value
 * is not cash, and the promos when config requires them and the screen was not opened from the
 * customer wallet. Each successful response builds a new adapter instead of updating the current
 * one.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mivalio.R
import com.mivalio.adapters.PaymentListAdapter
import com.mivalio.adapters.PromosAdapter
import com.mivalio.appdata.APIFieldKeys
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.Config
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Keys
import com.mivalio.appdata.Restring
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.BaseModel
import com.mivalio.models.applyPromo.ApplyPromo
import com.mivalio.models.paymentMethodData.Datum
import com.mivalio.models.paymentMethodData.PaymentMethods
import com.mivalio.models.userdata.Promos
import com.mivalio.models.userdata.UserData
import com.mivalio.models.userdata.VendorPromos
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Utils
import java.net.URLEncoder

class PaymentMethodActivity : BaseActivity(), View.OnClickListener, Keys.Extras, APIFieldKeys {

    /**
     * Full add-card page URL with the access token, device type and encoded email in its query
     * string; built once in onCreate and handed to WebViewActivity.
     */
    private var addPaymentURL: String? = null
    private var isPendingPayment: Boolean = false
    private lateinit var llCards: LinearLayout
    /**
     * Payment value passed in by the caller; comparing it with Constants.PaymentValue.CASH.value
     * hides the add-card button, and it is sent as payment_method when cards are fetched.
     */
    var valueEnabledPayment: Long = 0
    var fromCustomerWallet: Boolean = false
    var walletBalance: Double = 0.0
    private lateinit var tvHeading: TextView
    private lateinit var tvHeaderOption: TextView
    lateinit var tvNoPaymentCardFound: TextView
    lateinit var tvNoPromoGiftFound: TextView
    lateinit var ivAddPaymentOptions: TextView
    lateinit var userData: UserData
    lateinit var paymentListAdapter: PaymentListAdapter
    lateinit var promosAdapter: PromosAdapter
    var paymentMethods: PaymentMethods? = null
    lateinit var rvPaymentCardList: RecyclerView
    private lateinit var tvPaymentMethodsLabel: TextView
    lateinit var rvPromotionsList: RecyclerView
    /**
     * Replaced by each card fetch; the adapter is rebuilt around the new list rather than told of
     * changes.
     */
    var paymentList: List<Datum> = ArrayList()
    var promoList: MutableList<Promos> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        mActivity = this
        if (intent != null) {
            // Requires the UserData extra; a missing or other-typed extra makes this cast throw.
            userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
            valueEnabledPayment = intent.getLongExtra("VALUE_PAYMENT", 0)
            paymentMethods = intent.getParcelableExtra("payment_method_data")
            fromCustomerWallet = intent.getBooleanExtra("from_customer_wallet", false)
            // Defaults to -1.0 when the caller passes no balance, which differs from a real zero
            // balance.
            walletBalance = intent.getDoubleExtra("wallet_balance", -1.0)
            // Requires the payment_method_data extra; without it the !! throws before any view is
            // set up.
            paymentList = paymentMethods!!.data
            // The email is URL-encoded as UTF-8, so a plus sign becomes %2B and an at sign becomes
            // %40 and the query string is not broken.
            addPaymentURL = Config.getServerUrl(this) + "add_cards_view" +
                    "?access_token=" + Dependencies.getAccessToken(this) +
                    "&app_device_type=" + Dependencies.getDeviceType(this) + "&client_email=" +
                    URLEncoder.encode(userData.data.vendorDetails.email, "UTF-8")
            // True only when config turns on the payment screen and the vendor's pending amount is
            // above zero; a pending amount of 0 gives false.
            isPendingPayment =
                AppConfig.getConfig(this).showPaymentScreen && userData.data.vendorDetails.pendingAmount > 0
        }
        initializeData()
        setData()
    }

    private fun setData() {
        tvHeading.text = Restring.getString(this, R.string.payments)
        // The credit label appears only when credits are enabled; otherwise tvHeaderOption keeps
        // its layout visibility.
        if (AppConfig.getConfig(this).isCreditEnabled) {
            tvHeaderOption.visibility = View.VISIBLE
            // getCredits returns a Double, so %s prints it with a decimal, for example 1.0 gives
            // "1.0" plus the singular credit string, and 2.5 gives "2.5" plus credits. Zero or a
            // negative value shows no_credits.
            if (AppConfig.getCredits(mActivity) <= 0) {
                tvHeaderOption.text = Restring.getString(this, R.string.no_credits)
            } else {
                tvHeaderOption.text = String.format(
                    "%s %s", AppConfig.getCredits(mActivity), Restring.getString(
                        this, if (AppConfig.getCredits(mActivity) == 1.0) R.string.credit else R.string.credits
                    )
                )
            }
        }
        ivAddPaymentOptions.visibility = if (valueEnabledPayment == Constants.PaymentValue.CASH.value) View.GONE else View.VISIBLE
    }

    private fun initializeData() {
        llCards = findViewById(R.id.llCards)
        tvHeading = findViewById(R.id.tvHeading)
        tvHeaderOption = findViewById(R.id.tvHeaderOption)
        tvNoPaymentCardFound = findViewById(R.id.tvNoPaymentCardFound)
        tvNoPromoGiftFound = findViewById(R.id.tvNoPromoGiftFound)
        ivAddPaymentOptions = findViewById(R.id.ivAddPaymentOptions)
        rvPaymentCardList = findViewById(R.id.rvPaymentCardList)
        rvPromotionsList = findViewById(R.id.promosRV)
        val vPromos = findViewById<View>(R.id.vPromos)
        tvPaymentMethodsLabel = findViewById(R.id.tvPaymentMethodsLabel)
        tvPaymentMethodsLabel.text = Restring.getString(this, R.string.payment_methods)
        ivAddPaymentOptions.text = Restring.getString(this, R.string.add_a_card)
        tvNoPaymentCardFound.text = Restring.getString(this, R.string.no_payment_card_found)
        val tvPromoLabel = findViewById<TextView>(R.id.tvPromoLabel)
        tvPromoLabel.text = Restring.getString(this, R.string.promo)
        val tvAddPromo = findViewById<TextView>(R.id.tvAddAnotherPromo)
        tvAddPromo.text = Restring.getString(this, R.string.add)
        rvPaymentCardList.layoutManager = LinearLayoutManager(this)
        rvPromotionsList.layoutManager = LinearLayoutManager(this)
        rvPaymentCardList.isNestedScrollingEnabled = false
        rvPromotionsList.isNestedScrollingEnabled = false
        // Both lists start hidden; the fetch results decide later whether each list or its
        // empty-state text is shown.
        rvPaymentCardList.visibility = View.GONE
        rvPromotionsList.visibility = View.GONE
        paymentListAdapter = PaymentListAdapter(
            this, paymentList,
            fromCustomerWallet, userData, walletBalance, valueEnabledPayment
        )
        // The promos carried in userData are shown first; getPromo or apply later replaces this
        // adapter with server data.
        val promos = userData.data.vendorPromos.promos
        promosAdapter = PromosAdapter(this, promos)
        rvPaymentCardList.adapter = paymentListAdapter
        rvPromotionsList.adapter = promosAdapter
        // When opened from the customer wallet the promo section is hidden, and onResume also
        // skips getPromo in that case.
        vPromos.visibility = if (fromCustomerWallet) View.GONE else View.VISIBLE
        Utils.setOnClickListener(
            this,
            findViewById<View>(R.id.ibBack),
            ivAddPaymentOptions,
            tvAddPromo
        )
    }

    override fun onClick(v: View) {
        // When preventMultipleClicks returns false, the click is dropped, so a fast double tap
        // does not open two screens or dialogs.
        if (!Utils.preventMultipleClicks()) return
        when (v.id) {
            R.id.ibBack -> finish()
            R.id.ivAddPaymentOptions -> {
                // With no connection only a dialog is shown; no analytics event is logged and no
                // web page is opened.
                if (!Utils.internetCheck(this)) {
                    AlertDialog.Builder(this).message(
                        Restring.getString(
                            this,
                            R.string.no_internet_try_again
                        )
                    ).build().show()
                    return
                }
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "card_added")
                Dependencies.mFirebaseAnalytics.logEvent("card_added", bundle)
                // The card is added in WebViewActivity; when the user comes back, onResume runs
                // fetchMerchantCards again and the new card shows up.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url_webview", addPaymentURL)
                intent.putExtra("header_webview", Restring.getString(this, R.string.add_card))
                startActivity(intent)
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
            R.id.tvAddAnotherPromo -> {
                Utils.showGenericDialog(this, true)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "promo_added")
                Dependencies.mFirebaseAnalytics.logEvent("promo_added", bundle)
            }
            // Repeats the card fetch after an earlier failure.
            R.id.tvRetry -> {
                fetchMerchantCards()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cash test here uses Utils.getValuePayment(userData), not valueEnabledPayment. For
        // cash, no fetch runs and the empty-card text is shown, except when opened from the
        // wallet.
        if (Utils.getValuePayment(userData) != Constants.PaymentValue.CASH.value) {
            fetchMerchantCards()
        } else {
            if (!fromCustomerWallet) {
                llCards.visibility = View.GONE
                tvNoPaymentCardFound.visibility = View.VISIBLE
            }
        }
        if (AppConfig.getConfig(this).isPromoRequired && !fromCustomerWallet) {
            getPromo()
        }
    }

    /**
     * Loads the merchant's saved cards for valueEnabledPayment. Each response replaces
     * paymentMethods, paymentList and the adapter, and switches between the list and the empty
     * text.
     */
    private fun fetchMerchantCards() {
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("payment_method", valueEnabledPayment)
            .build()
        val getMerchantCards = RestClient.getApiInterface(this).fetchMerchantCards(params.map)
        getMerchantCards.enqueue(object : ResponseResolver<BaseModel>(mActivity, true, false) {
            override fun success(baseModel: BaseModel) {
                // If the conversion below throws, the error is only printed and paymentModel keeps
                // the default data from PaymentMethods(), which the size check then judges.
                var paymentModel = PaymentMethods()
                try {
                    val data: Array<Datum> = baseModel.toResponseModel(Array<Datum>::class.java)
                    paymentModel.data = ArrayList(data.toList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (paymentModel.data.size == 0) {
                    rvPaymentCardList.visibility = View.GONE
                    tvNoPaymentCardFound.visibility = View.VISIBLE
                } else {
                    rvPaymentCardList.visibility = View.VISIBLE
                    tvNoPaymentCardFound.visibility = View.GONE
                }
                paymentMethods = paymentModel
                paymentList = paymentMethods!!.data
                // A new adapter gets the fresh list, wallet flag and balance. The old adapter is
                // dropped, not updated.
                paymentListAdapter = PaymentListAdapter(
                    mActivity, paymentList,
                    fromCustomerWallet, userData, walletBalance, valueEnabledPayment
                )
                rvPaymentCardList.adapter = paymentListAdapter
                // The button label follows the count: two cards give add_another_method and zero
                // cards give add_a_card.
                ivAddPaymentOptions.text = Restring.getString(
                    this@PaymentMethodActivity,
                    if (paymentList.isNotEmpty()) R.string.add_another_method else R.string.add_a_card
                )
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_success")
                Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle)

            }

            override fun failure(error: APIError) {
                // The server reports "no cards" as a 400 whose message matches
                // no_data_found_backend_message, ignoring case. That case is shown as an empty
                // list and not as an error.
                if (error.statusCode == 400 && error.message.equals(
                        getString(R.string.no_data_found_backend_message), true
                    )
                ) {
                    rvPaymentCardList.visibility = View.GONE
                    tvNoPaymentCardFound.visibility = View.VISIBLE
                    paymentMethods = PaymentMethods()
                    paymentList = paymentMethods!!.data
                    paymentListAdapter = PaymentListAdapter(
                        mActivity, paymentList,
                        fromCustomerWallet, userData, walletBalance, valueEnabledPayment
                    )
                    rvPaymentCardList.adapter = paymentListAdapter
                } else {
                    // Any other failure shows the server message, and the list already on screen
                    // stays as it was.
                    AlertDialog.Builder(mActivity).message(error.message).build().show()
                }
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_failure")
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle)
            }
        })
    }

    /**
     * Loads the vendor's promos and coupons. It needs formSettings to have at least one entry,
     * because get(0) throws on an empty list.
     */
    private fun getPromo() {
        val hashMap = CommonParams.Builder().add(
            "form_id", userData.data.formSettings.get(0).getFormId()
        ).add("app_access_token", userData.data.vendorDetails.appAccessToken)
            .add("access_token", Dependencies.getAccessToken(mActivity)).add(
                "user_id", userData.data.vendorDetails.userId
            ).add("device_token", Dependencies.getDeviceToken(mActivity))
            .add("app_version", Dependencies.getAppVersionCode(mActivity))
            .add("app_device_type", Dependencies.getDeviceType(this)).build().map
        val promo =
            RestClient.getApiInterface(mActivity).getPromo(hashMap)
        promo.enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
            override fun success(baseModel: BaseModel) {
                var applyPromo = ApplyPromo()
                try {
                    applyPromo.setData(baseModel.toResponseModel(VendorPromos::class.java))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Clears the list object that was held before; the field is then pointed at a new
                // list from the response.
                if (promoList.size > 0) {
                    promoList.clear()
                }
                // Promos come first and coupons are appended to the same list. For example, 2
                // promos and 1 coupon give 3 rows. addAll changes the response's own promos list.
                promoList = applyPromo.data.promos
                promoList.addAll(applyPromo.data.coupons)
                promosAdapter = PromosAdapter(this@PaymentMethodActivity, promoList)
                rvPromotionsList.adapter = promosAdapter
                rvPromotionsList.visibility = View.VISIBLE
                tvNoPromoGiftFound.visibility = View.GONE
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_success")
                Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle)
            }

            // Any failure, including a plain empty result, hides the list and shows the no-promo
            // text.
            override fun failure(error: APIError) {
                rvPromotionsList.visibility = View.GONE
                tvNoPromoGiftFound.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_failure")
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle)
            }
        })
    }

    /**
     * Public so other code can submit a promo code. It sends the same identity fields as getPromo
     * plus promo_code, and it also needs at least one form setting.
     */
    fun apply(code: String) {
        val hashMap = CommonParams.Builder().add("promo_code", code).add(
            "form_id", userData.data.formSettings.get(0).getFormId()
        )
            .add("app_access_token", userData.data.vendorDetails.appAccessToken)
            .add("access_token", Dependencies.getAccessToken(mActivity))
            .add("user_id", userData.data.vendorDetails.userId).add(
                "device_token", Dependencies.getDeviceToken(mActivity)
            ).add("app_version", Dependencies.getAppVersionCode(mActivity))
            .add("app_device_type", Dependencies.getDeviceType(this)).build().map
        val promo =
            RestClient.getApiInterface(mActivity).applyPromo(hashMap)
        promo.enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
            override fun success(baseModel: BaseModel) {
                var applyPromo = ApplyPromo()
                try {
                    applyPromo.setData(baseModel.toResponseModel(VendorPromos::class.java))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // On success the merged list is stored back into
                // userData.data.vendorPromos.promos, so the promos inside userData are replaced,
                // not only the adapter.
                if (userData.data.vendorPromos.promos.size > 0) {
                    userData.data.vendorPromos.promos.clear()
                }
                userData.data.vendorPromos.promos = applyPromo.data.promos
                // As in getPromo, coupons are appended after promos in the list returned by the
                // server.
                userData.data.vendorPromos.promos.addAll(applyPromo.data.coupons)
                promosAdapter = PromosAdapter(
                    this@PaymentMethodActivity,
                    userData.data.vendorPromos.promos
                )
                rvPromotionsList.adapter = promosAdapter
                rvPromotionsList.visibility = View.VISIBLE
                tvNoPromoGiftFound.visibility = View.GONE
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_success")
                Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle)
            }

            // A rejected code is only logged to analytics. No message is shown and the promo list
            // stays unchanged.
            override fun failure(error: APIError) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_failure")
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle)
            }
        })
    }
}
