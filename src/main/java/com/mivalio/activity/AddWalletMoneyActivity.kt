/*
 * Reads the card (a Datum under "card_data") and the balance to show. On a confirm that passes the
 * click guard, it checks the typed amount and sends it with the card's id and payment method to
 * addWalletMoney. On success a dialog shows the server's message, and closing that dialog finishes
 * the activity.
 */
package com.mivalio.activity

import android.os.Bundle

import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.CustomerWalletAddMoneyBinding
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.BaseModel
import com.mivalio.models.paymentMethodData.Datum
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Utils

/**
 * Tops up the wallet by the typed amount, paid with the card passed as "card_data".
 */
class AddWalletMoneyActivity : BaseActivity() {

    private lateinit var binding: CustomerWalletAddMoneyBinding
    private var card: Datum? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomerWalletAddMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null. Then card?. passes null for both card_id and payment_method.
        card = intent.getParcelableExtra("card_data")
        binding.vAddMoneyHeader.tvHeading.text = Restring.getString(this, R.string.add_money)
        binding.vAddMoneyHeader.ibBack.setOnClickListener { finish() }
        // The balance is display-only, taken from "wallet_balance" (0.0 when absent) and shown to
        // two decimals after the currency code.
        binding.tvAddMoneyBalance.text = String.format("%s: %s%s", Restring.getString(this, R.string.wallet_balance_info),
            Utils.getCurrencyCode(), Utils.convertToTwoDecimal(intent.getDoubleExtra("wallet_balance", 0.0)))
        binding.tvConfirm.setOnClickListener { if (Utils.preventMultipleClicks()) addMoney() }
    }

    private fun addMoney() {
        // Text that is not a number becomes 0.0, so it is refused along with any amount not above
        // zero. For example, "abc" or "-5" shows the snack bar, while "10.5" is sent.
        val amount = binding.metWalletAddMoneyAmount.text.toString().toDoubleOrNull() ?: 0.0
        if (amount <= 0) {
            Utils.snackBar(this, Restring.getString(this, R.string.please_enter_the_valid_amount))
            return
        }
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("amount", amount)
            .add("card_id", card?.cardId)
            .add("payment_method", card?.paymentMethod)
            .build()
        RestClient.getApiInterface(this).addWalletMoney(params.map).enqueue(object : ResponseResolver<BaseModel>(this, true, true) {
            override fun success(baseModel: BaseModel) {
                // The activity closes only from the dialog's listener, so the user sees the
                // server's message first.
                AlertDialog.Builder(this@AddWalletMoneyActivity).message(baseModel.message)
                    .listener { _, _ -> finish() }.build().show()
            }

            // Nothing is done here, so the screen stays open with the amount still typed.
            override fun failure(error: APIError) {}
        })
    }
}
