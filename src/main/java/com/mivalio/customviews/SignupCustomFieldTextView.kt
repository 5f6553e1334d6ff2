/*
 * Builds and drives one editable row for a custom field held in an Item. render fills the label,
 * hint and value from the item, then sets the input type, icon and click behaviour from the item's
 * dataType string. Typed text flows back into item.data through afterTextChanged, and telephone
 * values are prefixed with the selected dial code. Date types open a DatePickerFragment whose
 * onDateSet either writes a month/day/year string or, for date-time types, chains into a
 * TimePickerFragment and onTimeSet. The year, month, day, hour and minute fields persist between
 * openings, so a reopened picker starts at the last choice.
 */
package com.mivalio.customviews

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.hbb20.CountryCodePicker
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.CountryPickerListener
import com.mivalio.R
import com.mivalio.activity.MoreInfoActivity
import com.mivalio.activity.SignupCustomFieldsActivity
import com.mivalio.activity.WebViewActivity
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.fragment.picker.TimePickerFragment
import com.mivalio.models.userdata.Item
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.Calendar
import java.util.Locale

/***
 * This class renders a text field and handle its basic functionality.
 */
class SignupCustomFieldTextView(private val activity: Activity) : Item.Listener, TextWatcher, View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnFocusChangeListener, CountryPickerListener  {
    /**
     * Used both as the log tag and as the fragment tag when the date and time pickers are shown.
     */
    private val TAG = SignupCustomFieldTextView::class.java.simpleName
    /**
     * Set by render. Every callback dereferences it with !!, so render must run before any text
     * change, click or picker callback reaches this object.
     */
    private var item: Item? = null
    /**
     * Inflated with a null parent, so whoever calls render must attach the returned view to a
     * container.
     */
    private val view: View = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_field_text, null)
    private var tvLabel = view.findViewById<TextView>(R.id.tvLabel)
    private var etCustomFieldValue = view.findViewById<EditText>(R.id.etCustomFieldValue)
    /**
     * Its selectedCountryCodeWithPlus is read in afterTextChanged to prefix telephone values.
     */
    private var tvCountryCode = view.findViewById<CountryCodePicker>(R.id.tvCountryCode)
    /**
     * Made visible only for Telephone fields in render; tapping it opens the country list through
     * onClick.
     */
    private var llCountryCode = view.findViewById<LinearLayout>(R.id.llCountryCode)
    private var vCustomFieldIcon: ImageView

    /**
     * Last picked date, with month zero-based as DatePicker reports it (January is 0). A year and
     * day of 0 mean nothing has been picked yet, and getListener checks exactly that before
     * presetting the picker.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * -1 means no time has been chosen; showTimePicker presets the picker only when both values
     * are non-negative.
     */
    private var hour = -1
    private var minute = -1
    /**
     * Nullable so onClick can rebuild the picker if it is ever missing.
     */
    private var countryPicker: CountryPicker? = null

    /**
     * The text watcher is registered before render calls setText, so even the initial value passes
     * through afterTextChanged and is written back to item.data.
     */
    init {
        etCustomFieldValue.addTextChangedListener(this)
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon)
        countryPicker = CountryPicker.newInstance(activity.getString(R.string.select_country))
        countryPicker!!.setListener(this)
        val country = Country.getCountryFromSIM(activity)
        val code = if (country != null) country.dialCode else "+1"
        // The dial code is stripped of its plus sign and parsed as an Int, e.g. "+44" becomes 44;
        // with no SIM country the default is 1.
        tvCountryCode.setCountryForPhoneCode(code.replace("+","").toInt())
        llCountryCode.setOnClickListener(this)
    }

    /**
     * This method renders a created data on a view.
     * @param item
     * @return Object of [View]
     */
    fun render(item: Item): View {
        this.item = item
        this.item?.listener = this
        // The hint is "Enter" followed by displayName with underscores turned into spaces, the
        // first letter upper-cased and the rest lower-cased, e.g. "FIRST_NAME" gives "First name".
        // displayName must be non-empty, because substring(0, 1) throws on an empty string.
        val nameString = activity.getString(R.string.enter) + " " + item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault())
        etCustomFieldValue.hint = nameString
        // Empty data is set as is. The telephone fallback below calls substring(0, 1), which would
        // throw on an empty string.
        if (item.data.toString().isEmpty()) {
            etCustomFieldValue.setText(item.data.toString())
        } else if (item.dataType == "Telephone") {
            try {
                // Index 0 is parsed as the numeric dial code and index 1 becomes the visible text.
                // Any exception from the split or the parse falls through to the catch block.
                val number = Utils.splitNumberByCode(activity, item.data.toString())
                tvCountryCode.setCountryForPhoneCode(number[0].toInt())
                etCustomFieldValue.setText(number[1])
            } catch (e: Exception) {
                // The fallback selects the SIM country, or +1, and shows the raw value capitalised
                // the same way as the label.
                val country = Country.getCountryFromSIM(activity)
                val code = if (country != null) country.dialCode else "+1"
                tvCountryCode.setCountryForPhoneCode(code.replace("+","").toInt())
                etCustomFieldValue.setText(item.data.toString().replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + item.data.toString().replace("_", " ").substring(1).lowercase(Locale.getDefault()))
            }
        } else if (item.dataType == "URL") {
            // URLs are shown exactly as stored.
            etCustomFieldValue.setText(item.data.toString())
        } else {
            etCustomFieldValue.setText(item.data.toString())
        }
        // Only the field labelled task_details, in any case, may wrap onto several lines.
        if (item.label.equals("task_details", ignoreCase = true)) {
            etCustomFieldValue.setSingleLine(false)
        }
        // Per-type setup. Types not listed here keep the layout's default input type and icon.
        when (item.dataType) {
            "Number"
            -> {
                // The decimal flag allows a fractional part. No signed flag is set, so the
                // keyboard offers no minus sign.
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_number_inactive)
            }
            "Text"
            -> vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_text_inactive)
            "URL"
            -> vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_url_inactive)
            "Telephone"
            -> {
                llCountryCode.visibility = View.VISIBLE
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_PHONE
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_contact_unfilled)
            }
            "Barcode"
            -> {
                // Not focusable by touch, so a tap reaches onClick and opens the scanner instead
                // of the keyboard. addBarcodeManually lifts this temporarily.
                etCustomFieldValue.isFocusableInTouchMode = false
                etCustomFieldValue.onFocusChangeListener = this
                etCustomFieldValue.setOnClickListener(this)
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_scan_inactive)
            }
            "Date", "Date-Future", "Datetime-Past", "Datetime-Future", "Date-Today", "Date-Past", "Date-Time"
            -> {
                // A tap opens the date picker, and the text is filled only by the picker
                // callbacks.
                etCustomFieldValue.isFocusableInTouchMode = false
                // getListener sets UIManager.isPickup when it builds the listener, so the flag is
                // already set during render, not only when the field is tapped.
                etCustomFieldValue.setOnClickListener(getListener())
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_pickup_before_inactive)
            }
            "Email"
            -> {
                etCustomFieldValue.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_email_inactive)
            }
        }
        // The label uses the same capitalisation as the hint, without the "Enter" prefix.
        var labelString = item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) +
                item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault())
        val ssb = SpannableStringBuilder()
        ssb.append(labelString)
        // The red asterisk appears only when required is 1 and customerType is "1". The span
        // covers just the appended character: for "Phone" it runs from 5 to 6.
        if (item.required == 1 && item.customerType == "1") {
            val start = ssb.length
            ssb.append("*")
            val end = ssb.length
            ssb.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvLabel.text = ssb

        // Read-only fields are disabled and hidden when empty. A URL field is re-enabled so it
        // still receives taps, but it stays non-focusable, takes the accent colour and opens its
        // link when tapped.
        if (item.isReadOnly) {
            etCustomFieldValue.isEnabled = false
            if (etCustomFieldValue.text.toString().isEmpty()) {
                etCustomFieldValue.visibility = View.GONE
            }
            if (item.dataType == "URL") {
                etCustomFieldValue.isEnabled = true
                etCustomFieldValue.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                etCustomFieldValue.isFocusableInTouchMode = false
                etCustomFieldValue.setOnClickListener(getListener())
            }
        }

        return view
    }

    /**
     * This method is called to notify you that, somewhere within s,
     * the text has been changed.
     */
    override fun afterTextChanged(s: Editable) {
        // A telephone value is stored as the dial code with a plus followed by the typed digits,
        // e.g. "+44" and "7700" give "+447700". Empty text stores an empty string, so a dial code
        // is never saved on its own.
        if (item!!.dataType == "Telephone") {
            if (s.toString().isEmpty()) {
                item!!.data = ""
            } else {
                item!!.data = tvCountryCode.selectedCountryCodeWithPlus + s
            }
        } else {
            item!!.data = s.toString()
        }
    }

    /**
     * Handles clicks on the barcode field and on the country code selector.
     */
    override fun onClick(v: View) {
        // The flag is set on every click, whichever view was tapped.
        UIManager.isPickup = true
        when (v.id) {
            // A barcode tap passes the item to the hosting activity, sets the request code and
            // opens the scanner popup. Hosts of any other type do nothing.
            R.id.etCustomFieldValue -> {
                // 504 is the barcode request code handed to the hosting activity
                if (activity is SignupCustomFieldsActivity) {
                    activity.setCustomFieldPosition (item!!)
                    activity.setBarcodeRequestCode(504)
                    activity.setCustomFieldPosition (item!!)
                    activity.scanBarcodePopup(activity.getString(R.string.add_barcode))
                } else if (activity is MoreInfoActivity) {
                    activity.setCustomFieldPosition (item!!)
                    activity.setBarcodeRequestCode(504)
                    activity.setCustomFieldPosition (item!!)
                    activity.scanBarcodePopup(activity.getString(R.string.add_barcode))
                }
            }
            // Hides the keyboard, recreates the picker if it is null and shows it. Only the two
            // known activity types can show it.
            R.id.llCountryCode -> {
                Utils.hideSoftKeyboard(activity, llCountryCode)
                if(countryPicker==null){
                    countryPicker = CountryPicker.newInstance(activity.getString(R.string.select_country))
                    countryPicker!!.setListener(this)
                }
                if (activity is SignupCustomFieldsActivity) {
                    countryPicker!!.show(activity.getSupportFragmentManager(), "COUNTRY_PICKER")
                } else if (activity is MoreInfoActivity) {
                    countryPicker!!.show(activity.getSupportFragmentManager(), "COUNTRY_PICKER")
                }
            }
        }
    }

    /**
     * This method is to handle click in the case of date and URL as it has to open some other views.
     *
     * @return object of [android.view.View.OnClickListener]
     */
    private fun getListener(): View.OnClickListener {
        UIManager.isPickup = true
        // A new listener is built on each call, and the item's dataType is read when the field is
        // tapped, not when the listener is built.
        return View.OnClickListener {
            val dataType = item!!.dataType
            var datePickerFragment: DatePickerFragment? = null
            // URL fields get no date picker, so every datePickerFragment?. call below does nothing
            // for them.
            if (dataType != "URL") {
                datePickerFragment = DatePickerFragment()
                datePickerFragment.setListener(this@SignupCustomFieldTextView)
            }
            val currentTimeMillis = System.currentTimeMillis()
            if (dataType != null) {
                when (dataType) {
                    "Date-Future"
                    -> datePickerFragment?.setMinDate(currentTimeMillis)
                    "URL"
                    -> {
                        // Any text containing "http" is opened in WebViewActivity with the app
                        // name as its header; any other text shows an invalid-URL snackbar.
                        if (etCustomFieldValue.getText().toString().contains("http")) {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtra("url_webview", etCustomFieldValue.getText().toString())
                            intent.putExtra("header_webview", activity.getString(R.string.app_name))//WEBVIEW FOR URL CUSTOM FIELD
                            activity.startActivity(intent)
                            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
                        } else {
                            Utils.snackBar(activity, activity.getString(R.string.invalid_url), etCustomFieldValue)
                        }
                    }
                    "Datetime-Past"
                    -> datePickerFragment?.setMaxDate(currentTimeMillis + 1000 * 60)
                    "Datetime-Future"
                    -> datePickerFragment?.setMinDate(currentTimeMillis)
                    "Date-Today"
                    -> {
                        // With the minimum and maximum both set to now, only today can be picked.
                        datePickerFragment?.setMinDate(currentTimeMillis)
                        datePickerFragment?.setMaxDate(currentTimeMillis)
                    }
                    "Date-Past"
                    -> datePickerFragment?.setMaxDate(currentTimeMillis)
                }
            }
            // After the first onDateSet, year and day are both positive, so the picker reopens at
            // the previous choice.
            if (year > 0 && day > 0) {
                datePickerFragment?.setDay(day)
                datePickerFragment?.setMonth(month)
                datePickerFragment?.setYear(year)
            }
            // As with the other pickers, only these two activity types can show the dialog.
            if (activity is SignupCustomFieldsActivity) {
                datePickerFragment?.show(activity.getSupportFragmentManager(), TAG)
            } else if (activity is MoreInfoActivity) {
                datePickerFragment?.show(activity.getSupportFragmentManager(), TAG)
            }
        }
    }

    /**
     * setText fires afterTextChanged, so the scanned text also reaches item.data, with the
     * dial-code prefix if the field is a telephone.
     */
    fun addBarcode(data: String) {
        etCustomFieldValue.setText(data)
    }

    /**
     * This method is overriding the interface listener method, which is called on selecting a date
     * from the [DatePickerFragment]; for the date-time field types this method will render [TimePickerFragment],
     * otherwise it will put the DATE into the text field, from where this method was called.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Stored before branching so that showTimePicker, onTimeSet and later picker openings all
        // use the chosen date.
        this.year = year
        this.month = monthOfYear
        this.day = dayOfMonth
        when (item!!.dataType) {
            "Datetime-Past", "Datetime-Future", "Date-Time" -> {
                // The time picker opens only while the date picker's view is still on screen.
                if (view.isShown) {
                    showTimePicker()
                }
            }
            else -> {
                // month + 1 turns the zero-based month into a calendar month: monthOfYear 0 and
                // dayOfMonth 5 give "1/5/" followed by the year.
                val selectedDate = "${monthOfYear + 1}/$dayOfMonth/$year"
                Log.e(TAG, selectedDate)
                etCustomFieldValue.setText(selectedDate)
            }
        }
    }

    /**
     * This method generates the selected date according to different cases.
     * @return DATE SELECTED
     */
    private fun getSelectedDateInLollipopDevices(): String {
        // Builds the month/day/year text from the stored fields. For Date-Future, Date-Today and
        // Date-Past it compares them with the current calendar fields; when a check fails it shows
        // a snackbar and returns an empty string.
        val nowTime = Calendar.getInstance()
        nowTime.timeInMillis = System.currentTimeMillis()
        val selectedDate = Calendar.getInstance()
        // The indexed set calls Calendar.set(year, month, day) with the stored values.
        selectedDate[year, month] = day
        Log.i("selectedDate", "=$selectedDate")
        Log.i("taskDate", "=$nowTime")
        Log.i("taskDateYaer", "=" + nowTime.get(Calendar.YEAR))
        Log.i("taskDateMonth", "=" + nowTime.get(Calendar.MONTH))
        Log.i("taskDateDay", "=" + nowTime.get(Calendar.DAY_OF_MONTH))
        var returnString = "${month + 1}/$day/$year"

        when (item!!.dataType) {
            "Date-Future" -> if (year <= nowTime.get(Calendar.YEAR) && month <= nowTime.get(Calendar.MONTH) && day < nowTime.get(Calendar.DAY_OF_MONTH)) {
                Utils.snackBar(activity, activity.getString(R.string.please_select_future_date))
                returnString = ""
            }
            "Date-Today" -> if (year != nowTime.get(Calendar.YEAR) || month != nowTime.get(Calendar.MONTH) || day != nowTime.get(Calendar.DAY_OF_MONTH)) {
                Utils.snackBar(activity, activity.getString(R.string.please_select_today_date))
                returnString = ""
            }
            "Date-Past" -> if (year >= nowTime.get(Calendar.YEAR) && month >= nowTime.get(Calendar.MONTH) && day > nowTime.get(Calendar.DAY_OF_MONTH)) {
                Utils.snackBar(activity, activity.getString(R.string.please_select_past_date))
                returnString = ""
            }
        }
        return returnString
    }

    /**
     * This method is a callback invoked when the time is set from the time picker;
     * for the "Datetime-Past" field the selected time must be in the past and for
     * the "Datetime-Future" field it must be in the future.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Stored before validation, so even a rejected time presets the next time picker.
        this.hour = hourOfDay
        this.minute = minute
        // Compares the stored date and the chosen hour with the current calendar field by field. A
        // failing comparison shows a snackbar and returns before any text is written, so the field
        // keeps its previous value.
        if (item!!.dataType == "Datetime-Past") {
            val cal = Calendar.getInstance()
            if (year >= cal[Calendar.YEAR] && month >= cal[Calendar.MONTH] && day >= cal[Calendar.DAY_OF_MONTH] && hourOfDay >= cal[Calendar.HOUR_OF_DAY]) {
                if (hourOfDay == cal[Calendar.HOUR_OF_DAY]) {
                    if (minute > cal[Calendar.MINUTE]) {
                        Utils.snackBar(activity, activity.getString(R.string.please_select_past_date_time))
                        return
                    }
                } else {
                    Utils.snackBar(activity, activity.getString(R.string.please_select_past_date_time))
                    return
                }

            }
        } else if (item!!.dataType == "Datetime-Future") {
            val cal = Calendar.getInstance()
            if (year <= cal[Calendar.YEAR] && month <= cal[Calendar.MONTH] && day <= cal[Calendar.DAY_OF_MONTH] && hourOfDay <= cal[Calendar.HOUR_OF_DAY]) {
                if (hourOfDay == cal[Calendar.HOUR_OF_DAY]) {
                    if (minute < cal[Calendar.MINUTE]) {
                        Utils.snackBar(activity, activity.getString(R.string.please_select_future_date_time))
                        return
                    }
                } else {
                    Utils.snackBar(activity, activity.getString(R.string.please_select_future_date_time))
                    return
                }
            }
        }
        // Produces text such as "1/5/" plus the year and the 12-hour time from DateUtils. setText
        // then passes it on to item.data.
        val time = DateUtils.getInstance().getTimeIn12Hours(hour, minute)
        val date = "${month + 1}/$day/$year"
        etCustomFieldValue.setText("$date $time")
    }

    /**
     * For the date-time field types this method opens the time picker,
     * preset with the previously selected time when there is one.
     */
    private fun showTimePicker() {
        // A fresh fragment is created on each call, registered with this object as its listener.
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setListener(this)
        if (hour >= 0 && minute >= 0) {
            timePickerFragment.setHour(hour)
            timePickerFragment.setMinute(minute)
        }
        if (activity is SignupCustomFieldsActivity) {
            timePickerFragment.show(activity.getSupportFragmentManager(), TAG)
        } else if (activity is MoreInfoActivity) {
            timePickerFragment.show(activity.getSupportFragmentManager(), TAG)
        }
    }

    /**
     * This method provides a widget as MANUAL source feature for
     * keying barcode.
     */
    fun addBarcodeManually() {
        // Lets the barcode field take typed input. onFocusChange makes it tap-only again once
        // focus leaves.
        etCustomFieldValue.isFocusableInTouchMode = true
        etCustomFieldValue.requestFocus()
        Utils.showSoftKeyboard(activity)
    }

    /**
     * When the edittext loses focus it is no longer focusable in touch mode
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Restores the tap-to-scan behaviour for the barcode field set up in render.
        if (!hasFocus) etCustomFieldValue.isFocusableInTouchMode = false
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Returns this object, not the inflated layout, which comes only from render.
     */
    override fun getView(): Any {
        return this
    }

    /**
     * Selects the country by its name code in the picker. Changing the country does not change the
     * text, so afterTextChanged does not fire, and item.data is rebuilt here instead, e.g. "+44"
     * and "7700" give "+447700". Empty text leaves item.data as it was.
     */
    override fun onSelectCountry(name: String, code: String, dialCode: String, flagDrawableResID: Int) {
        tvCountryCode.setCountryForNameCode(code)
        if (!Utils.isEmpty(etCustomFieldValue)) {
            item!!.data = dialCode + etCustomFieldValue.text
        }
        etCustomFieldValue.requestFocus()
        countryPicker!!.dismiss()
    }

}
