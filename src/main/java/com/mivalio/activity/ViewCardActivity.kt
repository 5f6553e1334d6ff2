/*
 * Fills the labels from the card extra once. The delete button asks for confirmation and then
 * sends the card id. A successful delete closes the screen with RESULT_OK; a failure leaves it
 * open. Back closes without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package com.mivalio.activity

import android.os.Bundle

import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityViewCardBinding
import com.mivalio.dialog.OptionsDialog
import com.mivalio.models.BaseModel
import com.mivalio.models.paymentMethodData.Datum
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity

/**
 * A saved card ("card_data"): holder, number, type and expiry. Deleting it answers RESULT_OK.
 */
class ViewCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityViewCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Nullable; every read below uses a safe call, and the id handed to deleteCard may be
        // null.
        val card: Datum? = intent.getParcelableExtra("card_data")
        binding.viewCardHeader.tvHeading.text = Restring.getString(this, R.string.view_card)
        binding.viewCardHeader.ibBack.setOnClickListener { finish() }
        binding.tvCardHolderName.text = card?.cardHolderName
        // Only the last four digits are shown, behind a mask prefix.
        binding.tvCardNumber.text = " * * * * " + card?.last4Digits
        binding.tvCardType.text = card?.brand
        binding.tvExpiryDate.text = card?.expiryDate
        binding.tvDeleteCard.setOnClickListener {
            OptionsDialog.Builder(this).message(R.string.are_you_sure_text).listener(object : OptionsDialog.Listener {
                override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                    // The delete request is sent only after a positive answer; the negative choice
                    // does nothing.
                    deleteCard(card?.cardId)
                }

                override fun performNegativeAction(purpose: Int, backpack: Bundle?) {}
            }).build().show()
        }
    }

    private fun deleteCard(cardId: String?) {
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("card_id", cardId)
            .build()
        RestClient.getApiInterface(this).deleteMerchantCard(params.map).enqueue(object : ResponseResolver<BaseModel>(this, true, true) {
            override fun success(baseModel: BaseModel) {
                // Set only on success, so the caller can tell that the list of cards changed.
                setResult(RESULT_OK)
                finish()
            }

            override fun failure(error: APIError) {}
        })
    }
}
