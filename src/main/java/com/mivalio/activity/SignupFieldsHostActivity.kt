package com.mivalio.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.customviews.CustomFieldDocumentView
import com.mivalio.customviews.SignupCustomFieldCheckbox
import com.mivalio.customviews.SignupCustomFieldChecklist
import com.mivalio.customviews.SignupCustomFieldConditionalView
import com.mivalio.customviews.SignupCustomFieldImageView
import com.mivalio.customviews.SignupCustomFieldTextView
import com.mivalio.customviews.sentenceCase
import com.mivalio.dialog.CommonDialogWithList
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.BaseModel
import com.mivalio.models.userdata.Data
import com.mivalio.models.userdata.Item
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity

/**
 * What the two hosts of the account's sign-up fields (SignupCustomFieldsActivity, MoreInfoActivity)
 * share: each field rendered by its sign-up view, the barcode hooks SignupCustomFieldTextView
 * calls (scan with zxing under the given request code, or type it), the required-field check and
 * the submission of the values.
 */
abstract class SignupFieldsHostActivity : BaseActivity(), CustomFieldListener {
    private var currentItem: Item? = null
    private var barcodeRequestCode = 0

    override fun setCustomFieldPosition(item: Item) {
        currentItem = item
    }

    fun setBarcodeRequestCode(code: Int) {
        barcodeRequestCode = code
    }

    fun scanBarcodePopup(title: String) {
        val options = arrayListOf(Restring.getString(this, R.string.scan), Restring.getString(this, R.string.manually))
        CommonDialogWithList.with(this).show(title, options) { pos, _ ->
            if (pos == 0) IntentIntegrator(this).setRequestCode(barcodeRequestCode).initiateScan()
            else (currentItem?.view as? SignupCustomFieldTextView)?.addBarcodeManually()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == barcodeRequestCode) {
            IntentIntegrator.parseActivityResult(resultCode, data)?.contents?.let {
                (currentItem?.view as? SignupCustomFieldTextView)?.addBarcode(it)
            }
        }
    }

    /** One view per shown field, by data type, as SignupCustomFieldConditionalView renders children. */
    protected fun renderFields(items: List<Item>, container: LinearLayout) {
        for (item in items.filter { it.isShow }) {
            val view: View? = when (item.dataType) {
                "Number", "Telephone", "URL", "Date", "Text", "Email", "Date-Future", "Datetime-Past",
                "Datetime-Future", "Barcode", "Date-Today", "Date-Past", "Date-Time" -> SignupCustomFieldTextView(this).render(item)
                "Dropdown", "Checkbox" -> SignupCustomFieldCheckbox(this).render(item)
                "Checklist" -> SignupCustomFieldChecklist(this).render(item)
                "Image" -> SignupCustomFieldImageView(this).render(item)
                "Conditional-Dropdown", "Conditional-Checkbox" -> SignupCustomFieldConditionalView(this).render(item)
                "Document" -> CustomFieldDocumentView(this, this, 0).render(item)
                else -> null
            }
            if (view != null) container.addView(view)
        }
    }

    /**
     * The message for the first editable, required (customer type "1") field left empty, the
     * chosen branch of a conditional field included; null when all are filled.
     */
    protected fun missingField(items: List<Item>): String? {
        for (item in items.filter { it.isShow && !it.isReadOnly }) {
            if (item.required == 1 && item.customerType == "1" && item.dataString.isEmpty()) {
                return sentenceCase(item.label) + Restring.getString(this, R.string.is_required)
            }
            if (item.dataType.startsWith("Conditional-")) {
                item.childItemList?.firstOrNull { it.value.equals(item.dataString, true) }?.let { branch ->
                    missingField(branch.items)?.let { return it }
                }
            }
        }
        return null
    }

    /** Sends the fields with their values; the answer is the account with its new registration status. */
    protected fun submitFields(items: List<Item>, onDone: (Data) -> Unit) {
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("template_data", Gson().toJson(items))
            .build()
        RestClient.getApiInterface(this).submitSignupTemplate(params.map)
            .enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
                override fun success(baseModel: BaseModel) {
                    onDone(baseModel.toResponseModel(Data::class.java))
                }

                override fun failure(error: APIError) {}
            })
    }
}
