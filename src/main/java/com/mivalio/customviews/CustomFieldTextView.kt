/*
 * Renders one text-like field and writes each edit into item.data. The value is the text as typed,
 * or for a telephone the country code followed by the number. dataType sets the input type and
 * icon. Barcode and date fields cannot be typed by default: a tap opens the scan-or-manual dialog
 * or the date picker. Datetime types go from onDateSet on to the time picker, and onTimeSet checks
 * past or future against the current time. All of these results end in setText, which the onText
 * watcher saves.
 */
package com.mivalio.customviews

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.integration.android.IntentIntegrator
import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.databinding.LayoutCustomFieldTextBinding
import com.mivalio.dialog.CommonDialogWithList
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.fragment.picker.TimePickerFragment
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.utility.DateUtils
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import java.util.Calendar
import java.util.Locale

/**
 * A text-like custom field of the task form (Text, Number, Email, URL, Telephone, Barcode and the
 * date types). The typed value goes into item.data; dates open the date (and time) picker, a
 * barcode is scanned through zxing or typed, its result coming back through the host's
 * TaskCustomView to addBarcode.
 */
class CustomFieldTextView(private val context: Context, private val customFieldListener: CustomFieldListener) :
    Item.Listener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private val binding = LayoutCustomFieldTextBinding.inflate(LayoutInflater.from(context))
    /**
     * The context is cast to an Activity once here, so the dialogs, the scanner and the snackbar
     * all use that activity.
     */
    private val activity = context as Activity
    private lateinit var item: Item
    /**
     * Holds the picked day between onDateSet and onTimeSet.
     */
    private val picked = Calendar.getInstance()

    fun render(item: Item): View {
        this.item = item
        item.listener = this
        val field = binding.etCustomFieldValue
        binding.tvLabel.text = fieldLabel(item)
        field.hint = Restring.getString(context, R.string.enter) + " " + sentenceCase(item.displayName)
        // dataType chooses the icon and input type; URL and any type not listed keep the default
        // input type, and unlisted types get the text icon.
        val icon = when (item.dataType) {
            "Number" -> {
                field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                R.drawable.ic_icon_number_inactive
            }
            "URL" -> R.drawable.ic_icon_url_inactive
            "Email" -> {
                field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                R.drawable.ic_email_inactive
            }
            "Telephone" -> {
                binding.llCountryCode.visibility = View.VISIBLE
                field.inputType = InputType.TYPE_CLASS_PHONE
                R.drawable.ic_icon_contact_unfilled
            }
            "Barcode" -> {
                // A tap scans instead of typing; "manually" makes the field typable.
                field.isFocusableInTouchMode = false
                // When a manually typed barcode loses focus, the field becomes untypable again, so
                // the next tap scans.
                field.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) field.isFocusableInTouchMode = false }
                field.setOnClickListener { scanBarcode() }
                R.drawable.ic_icon_scan_inactive
            }
            in DATE_TYPES -> {
                field.isFocusableInTouchMode = false
                field.setOnClickListener { pickDate() }
                R.drawable.ic_icon_pickup_before_inactive
            }
            else -> R.drawable.ic_icon_text_inactive
        }
        binding.vCustomFieldIcon.setBackgroundResource(icon)
        if (item.dataType == "Telephone") {
            // The stored telephone holds the country code and the number together; the country
            // view gets the full value, and the text box shows only part [1] from
            // splitNumberByCode.
            binding.tvCountryCode.setFullNumber(Utils.assign(item.dataString, (customFieldListener as? TaskCustomView)?.userPhone))
            field.setText(Utils.splitNumberByCode(activity, item.dataString)[1])
        } else {
            field.setText(item.dataString)
        }
        // The watcher is added after the initial setText, so rendering does not write item.data;
        // every later change, including from addBarcode and the pickers, is saved and clears the
        // red line.
        field.onText {
            binding.vwBottom.setBackgroundResource(R.color.separator_color)
            setData(it)
        }
        // A change of country stores the number again with the new code.
        binding.tvCountryCode.setOnCountryChangeListener { setData(Utils.get(field)) }
        if (item.isReadOnly) field.isEnabled = false
        return binding.root
    }

    /** A telephone keeps its country code in front: "+91 9876543210". */
    private fun setData(text: String) {
        // Empty text stores "" without the code, so an empty phone still counts as empty.
        item.data = if (item.dataType == "Telephone" && text.isNotEmpty()) binding.tvCountryCode.selectedCountryCodeWithPlus + " " + text else text
    }

    private fun scanBarcode() {
        UIManager.isPickup = true
        // The field is marked before the dialog, so a scan result that reaches the host can be
        // routed back to addBarcode on this field.
        customFieldListener.setCustomFieldPosition(item)
        val options = arrayListOf(Restring.getString(context, R.string.scan), Restring.getString(context, R.string.manually))
        CommonDialogWithList.with(activity).show(Restring.getString(context, R.string.add_barcode), options) { pos, _ ->
            if (pos == 0) {
                IntentIntegrator(activity).initiateScan()
            } else {
                binding.etCustomFieldValue.isFocusableInTouchMode = true
                binding.etCustomFieldValue.requestFocus()
                Utils.showSoftKeyboard(activity, binding.etCustomFieldValue)
            }
        }
    }

    /**
     * setText fires the onText watcher, which stores the barcode in item.data.
     */
    fun addBarcode(data: String) {
        binding.etCustomFieldValue.setText(data)
    }

    private fun pickDate() {
        val now = System.currentTimeMillis()
        val picker = DatePickerFragment()
        picker.setListener(this)
        // "Date", "Date-Time" and the other types listed in DATE_TYPES but not matched here open
        // without limits; Date-Today sets both bounds to now, so only today can be picked.
        when (item.dataType) {
            "Date-Future", "Datetime-Future" -> picker.setMinDate(now)
            "Date-Past", "Datetime-Past" -> picker.setMaxDate(now)
            "Date-Today" -> {
                picker.setMinDate(now)
                picker.setMaxDate(now)
            }
        }
        picker.show((activity as FragmentActivity).supportFragmentManager, TAG)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date changes here; hour and minute stay as before until onTimeSet replaces
        // them.
        picked.set(year, month, dayOfMonth)
        // Only the three Datetime types ask for a time; Date-Time is not checked for past or
        // future.
        if (item.dataType == "Datetime-Past" || item.dataType == "Datetime-Future" || item.dataType == "Date-Time") {
            val picker = TimePickerFragment()
            picker.setListener(this)
            picker.show((activity as FragmentActivity).supportFragmentManager, TAG)
        } else {
            // DatePicker months start at 0, so month 0, day 5 in year Y is written as "1/5/Y".
            binding.etCustomFieldValue.setText("${month + 1}/$dayOfMonth/$year")
        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay)
        picked.set(Calendar.MINUTE, minute)
        // Seconds are not reset, so the comparison uses the seconds left from earlier.
        val isFuture = picked.timeInMillis > System.currentTimeMillis()
        // A rejected past or future pick shows a snackbar and leaves the field and item.data
        // unchanged.
        when {
            item.dataType == "Datetime-Past" && isFuture -> Utils.snackBar(activity, Restring.getString(context, R.string.please_select_past_date_time))
            item.dataType == "Datetime-Future" && !isFuture -> Utils.snackBar(activity, Restring.getString(context, R.string.please_select_future_date_time))
            else -> binding.etCustomFieldValue.setText("${picked[Calendar.MONTH] + 1}/${picked[Calendar.DAY_OF_MONTH]}/${picked[Calendar.YEAR]} " +
                    DateUtils.getInstance().getTimeIn12Hours(hourOfDay, minute))
        }
    }

    fun setError(message: String?, scrollView: NestedScrollView?) {
        // Sets the error on the text box, turns the bottom line red and scrolls to the field;
        // editing the text sets the line back through onText.
        binding.etCustomFieldValue.error = message
        binding.vwBottom.setBackgroundResource(R.color.colorRed)
        Utils.scrollToView(scrollView, binding.root)
    }

    override fun getView(): Any = this

    private companion object {
        const val TAG = "CustomFieldTextView"
        /**
         * These types open the date picker instead of the keyboard.
         */
        val DATE_TYPES = listOf("Date", "Date-Future", "Datetime-Past", "Datetime-Future", "Date-Today", "Date-Past", "Date-Time")
    }
}

/** "DELIVERY_NOTE" becomes "Delivery note". */
internal fun sentenceCase(text: String): String =
    text.replace("_", " ").lowercase(Locale.getDefault()).replaceFirstChar { it.uppercase(Locale.getDefault()) }

/** The field's display name, with a red asterisk when the customer must fill it. */
internal fun fieldLabel(item: Item): CharSequence {
    val label = SpannableStringBuilder(sentenceCase(item.displayName))
    // The asterisk is added only when required is 1 and customerType is "1".
    if (item.required == 1 && item.customerType == "1") {
        label.append("*")
        // The span covers only the appended last character, so the name keeps its normal color.
        label.setSpan(ForegroundColorSpan(Color.RED), label.length - 1, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return label
}

/**
 * Calls block with the whole text after each change; the before and on-change callbacks do
 * nothing.
 */
internal fun EditText.onText(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = block(s.toString())
    })
}
