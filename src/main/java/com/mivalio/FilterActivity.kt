/*
 * Lets the user pick task-status checkboxes and a date preset or custom range, then saves the
 * choice in CommonData and finishes with RESULT_OK. On creation it binds the views, attaches the
 * checkbox and radio listeners, and copies the saved filter from CommonData. It then checks the
 * matching widgets, which runs those same listeners again. Checkbox listeners keep
 * listSelectedStates and filterAppliedCount in step and toggle the filter dot, while the radio
 * listener turns the chosen preset into yyyy-MM-dd start and end strings. Apply joins the selected
 * codes into a comma-separated string and writes every field back to CommonData.
 */
package com.mivalio

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivalio.appdata.Constants
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One instance handles every tap through onClick and receives picker results through onDateSet.
 */
class FilterActivity : BaseActivity(), View.OnClickListener, Constants,
    DatePickerDialog.OnDateSetListener {

    private lateinit var txtTaskState: TextView
    private lateinit var clTaskState: ConstraintLayout
    /**
     * Dot shown while at least one status is selected, through isFilterApplied.
     */
    private lateinit var ivTaskFilterSelected: ImageView
    private lateinit var txtDate: TextView
    private lateinit var txtClose: TextView
    private lateinit var txtApply: TextView
    /**
     * llTaskState and llDate are the two panels swapped by the tab headers; llDateRange holds the
     * custom start and end fields and is shown only for rbCustomRange.
     */
    private lateinit var llTaskState: LinearLayout
    private lateinit var llDate: LinearLayout
    private lateinit var llDateRange: LinearLayout
    private lateinit var txtStartDate: TextView
    private lateinit var txtEndDate: TextView
    private lateinit var cbUnassigned: CheckBox
    private lateinit var cbAssigned: CheckBox
    private lateinit var cbAccepted: CheckBox
    private lateinit var cbStarted: CheckBox
    private lateinit var cbInprogress: CheckBox
    private lateinit var cbSuccessful: CheckBox
    private lateinit var cbFailed: CheckBox
    private lateinit var cbCancelled: CheckBox
    private lateinit var cbDeclined: CheckBox
    private lateinit var rgDates: RadioGroup


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initializeData must run after setContentView because its findViewById calls need the
        // inflated layout.
        setContentView(R.layout.activity_filter)
        initializeData()
    }

    /**
     * Status codes of the checked boxes, in the order they were checked; no code appears twice
     * because checkBoxStateChangeAction checks contains first.
     */
    var listSelectedStates = ArrayList<Int>()
    /**
     * Tracks listSelectedStates.size: it moves only when the list really changes, so re-checking
     * an already listed status does not count twice.
     */
    var filterAppliedCount = 0
    var filterTaskStatus = ""
    /**
     * Tells openDatePicker and onDateSet which field the picker edits; the txtStartDate and
     * txtEndDate taps set it before the picker opens.
     */
    var isStartDate = true
    /**
     * Dates are kept as yyyy-MM-dd strings; empty means no date chosen.
     */
    var selectedStartDate = ""
    var selectedEndDate = ""
    /**
     * Codes stored in listSelectedStates and sent as the comma-separated filterTaskStatus; e.g.
     * checking Assigned then Failed yields the list [0, 3] and the string "0,3".
     */
    private var statusAssigned = 0
    private var statusStarted = 1
    private var statusSuccessful = 2
    private var statusFailed = 3
    private var statusPartial = 5
    private var statusInProgress = 4
    private var statusUnassigned = 6
    private var statusAccepted = 7
    private var statusDecline = 8
    private var statusCancel = 9

    /**
     * Id of the checked radio button, or -1 when none; Apply uses -1 to decide whether any date
     * filter is set.
     */
    var selectedRadioButtonId = -1
    private fun initializeData() {
        txtTaskState = findViewById(R.id.txtTaskState)
        clTaskState = findViewById(R.id.clTaskState)
        ivTaskFilterSelected = findViewById(R.id.ivTaskFilterSelected)
        txtDate = findViewById(R.id.txtDate)
        txtClose = findViewById(R.id.txtClose)
        txtApply = findViewById(R.id.txtApply)
        llTaskState = findViewById(R.id.llTaskState)
        llDate = findViewById(R.id.llDate)
        llDateRange = findViewById(R.id.llDateRange)
        txtStartDate = findViewById(R.id.txtStartDate)
        txtEndDate = findViewById(R.id.txtEndDate)
        cbUnassigned = findViewById(R.id.cbUnassigned)
        cbAssigned = findViewById(R.id.cbAssigned)
        cbAccepted = findViewById(R.id.cbAccepted)
        cbStarted = findViewById(R.id.cbStarted)
        cbSuccessful = findViewById(R.id.cbSuccessful)
        cbFailed = findViewById(R.id.cbFailed)
        cbInprogress = findViewById(R.id.cbInprogress)
        cbCancelled = findViewById(R.id.cbCancelled)
        cbDeclined = findViewById(R.id.cbDeclined)
        rgDates = findViewById(R.id.rgDates)

        // selectedStartDate is still empty here, so changeDateFormat returns null and both fields
        // show blank until setSelectedCheckboxAndRadioGroup fills them.
        txtStartDate.text = changeDateFormat(selectedStartDate)
        txtEndDate.text = changeDateFormat(selectedEndDate)

        findViewById<TextView>(R.id.tvHeading).text = (getString(R.string.filters))

        Utils.setOnClickListener(
            this,
            clTaskState,
            txtDate,
            txtClose,
            txtApply,
            txtStartDate,
            txtEndDate,
            findViewById(R.id.tvAllClear),
            findViewById(R.id.imgBack)
        )

        // Listeners are attached before setData and the restore step, so restoring the saved boxes
        // and radio button goes through the same listeners as user taps.
        handleCheckBox()
        handleRadioButtons()
        setData()
        setSelectedCheckboxAndRadioGroup(listSelectedStates, selectedRadioButtonId)
    }

    /**
     * sets filter data from common data
     */
    private fun setData() {
        // addAll copies the saved codes into this activity's own list, which it edits until Apply
        // hands it back.
        listSelectedStates.addAll(CommonData.listSelectedStates)
        filterTaskStatus = CommonData.filterTaskStatus
        // The count starts at the list size; the restore step re-checks those boxes, but their
        // listeners find the codes already present and leave the count unchanged.
        filterAppliedCount = listSelectedStates.size
        selectedStartDate = CommonData.filterStartDate
        selectedEndDate = CommonData.filterEndDate
        selectedRadioButtonId = CommonData.selectedDateState

    }

    private fun handleRadioButtons() {
        // Fires for user taps, for rgDates.check during restore, and with -1 on clearCheck, which
        // matches no branch and only resets selectedRadioButtonId.
        rgDates.setOnCheckedChangeListener { radioGroup, i ->
            selectedRadioButtonId = i
            when (i) {

                R.id.rbToday -> {
                    // Today only: start and end are the same date.
                    val c = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    selectedStartDate = c

                    val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    selectedEndDate = endDate

                    llDateRange.visibility = View.GONE
                }

                R.id.rbYesterday -> {
                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val cal: Calendar = Calendar.getInstance()
                    // Both ends are yesterday's date.
                    cal.add(Calendar.DATE, -1)
                    val startDate = dateFormat.format(cal.time)
                    selectedStartDate = startDate

                    val endDate = dateFormat.format(cal.time)
                    selectedEndDate = endDate

                    llDateRange.visibility = View.GONE
                }

                R.id.rbLastSevenDays -> {
                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val cal: Calendar = Calendar.getInstance()
                    // Start is seven days back and end is today, so the range spans eight calendar
                    // days counting both ends.
                    cal.add(Calendar.DATE, -7)
                    val startDate = dateFormat.format(cal.time)
                    selectedStartDate = startDate

                    val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    selectedEndDate = endDate

                    llDateRange.visibility = View.GONE
                }

                R.id.rbThisMonth -> {
                    val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val c: LocalDate = LocalDate.now()

                    // minusMonths(0) keeps the current month; e.g. on the 15th of a 30-day month
                    // the range runs from the 1st to the 30th, so the end can lie after today.
                    val startDate = c.minusMonths(0).with(TemporalAdjusters.firstDayOfMonth()).format(dtf)
                    selectedStartDate = startDate

                    val endDate = c.minusMonths(0).with(TemporalAdjusters.lastDayOfMonth()).format(dtf)
                    selectedEndDate = endDate

                    llDateRange.visibility = View.GONE
                }

                R.id.rbLastMonth -> {
                    val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val c: LocalDate = LocalDate.now()

                    // Whole previous month; e.g. run on any day in March it yields the 1st and the
                    // last day of February, and in January it yields December of the year before.
                    val startDate = c.minusMonths(1).with(TemporalAdjusters.firstDayOfMonth()).format(dtf)
                    selectedStartDate = startDate

                    val endDate = c.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth()).format(dtf)
                    selectedEndDate = endDate

                    llDateRange.visibility = View.GONE
                }

                R.id.rbLastThirtyDays -> {

                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val cal: Calendar = Calendar.getInstance()
                    // Same shape as the seven-day case with 30 days, so 31 calendar days counting
                    // both ends.
                    cal.add(Calendar.DATE, -30)
                    val startDate = dateFormat.format(cal.time)
                    selectedStartDate = startDate

                    val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    selectedEndDate = endDate

                    llDateRange.visibility = View.GONE
                }

                R.id.rbCustomRange -> {
                    // Both ends start at today and the range row is shown so the pickers can
                    // change them; the fields are refreshed here because only this preset shows
                    // them.
                    val c = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    selectedStartDate = c

                    val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    selectedEndDate = endDate
                    txtStartDate.text = changeDateFormat(selectedStartDate)
                    txtEndDate.text = changeDateFormat(selectedEndDate)

                    llDateRange.visibility = View.VISIBLE
                }
            }

        }

    }

    /**
     * Preselects the picker with the current value of whichever field isStartDate names, and caps
     * selection at the current time so no future day can be chosen.
     */
    private fun openDatePicker() {
        Utils.hideSoftKeyboard(this, findViewById(R.id.txtStartDate))
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setListener(this)
        datePickerFragment.setMaxDate(System.currentTimeMillis())
        if (isStartDate) {
            if (selectedStartDate.isNotEmpty()) {
                // selectedStartDate is built as yyyy-MM-dd in this class; an unparseable value
                // would make parse throw ParseException rather than return null.
                datePickerFragment.setDate(toDateFormate(selectedStartDate)!!)
            }

        } else {

            if (selectedEndDate.isNotEmpty()) {
                datePickerFragment.setDate(toDateFormate(selectedEndDate)!!)
            }
        }

        datePickerFragment.show(this.supportFragmentManager, TAG)

    }

    /**
     * Parses a yyyy-MM-dd string with SimpleDateFormat, which throws ParseException when the text
     * does not match.
     */
    private fun toDateFormate(date: String): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.parse(date)
    }

    /**
     * monthOfYear from the picker is zero-based, hence the +1; e.g. month index 0 and day 5 give
     * the month and day parts -01-05.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // zero-padded so that the string comparison below orders dates correctly
        val date: String = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)

        // A new start date is accepted without comparing it to the current end date.
        if (isStartDate) {
            selectedStartDate = date
            txtStartDate.text = changeDateFormat(date)
        } else {
            // The end must be strictly later than the start; an equal or earlier date leaves
            // selectedEndDate and its field unchanged and only shows a toast.
            if (date.compareTo(selectedStartDate) > 0) {

                selectedEndDate = date
                txtEndDate.text = changeDateFormat(date)
            } else {
                Utils.toast(
                    this, resources.getString(R.string.end_date_greater_than_start_date)
                )
            }
        }
    }


    /**
     * clears check box and radio group states
     */
    private fun clearCheckBoxAndRadioGroupStates() {
        // clearCheck fires the radio listener with -1; unchecking the boxes below runs
        // checkBoxStateChangeAction, but from All Clear the list is already empty, so remove
        // returns false and the count stays 0.
        rgDates.clearCheck()
        filterAppliedCount = 0
        cbAssigned.isChecked = false
        cbStarted.isChecked = false
        cbSuccessful.isChecked = false
        cbFailed.isChecked = false
        cbInprogress.isChecked = false
        cbUnassigned.isChecked = false
        cbAccepted.isChecked = false
        cbDeclined.isChecked = false
        cbCancelled.isChecked = false
        isFilterApplied(false)

    }

    /**
     * @param [isSelected] changes value for checkbox change event and adds values to list intented
     * & removes deselected item from list
     */
    private fun checkBoxStateChangeAction(isSelected: Boolean, taskStatus: Int) {
        // Adds the code and counts it only if it is not yet listed.
        if (isSelected) {
            if (!listSelectedStates.contains(taskStatus)) {

                listSelectedStates.add(taskStatus)
                filterAppliedCount++
            }
        } else {
            // Removes the value, not an index, and returns whether it was present, so the count
            // drops only on a real removal.
            if (listSelectedStates.remove(taskStatus)) {
                filterAppliedCount--
            }
        }
        // Dot shows whenever the count is positive.
        isFilterApplied(filterAppliedCount > 0)
    }

    /**
     * @param [showFilterDot] this method is used to show filter applied dot
     */
    private fun isFilterApplied(showFilterDot: Boolean) {
        ivTaskFilterSelected.visibility = if (showFilterDot) View.VISIBLE else View.GONE
    }

    /**
     * Turns a yyyy-MM-dd string into day, short month name and year for display; empty or
     * unparseable input makes parse throw ParseException, which is caught, so the result is null.
     */
    private fun changeDateFormat(parseDate: String): String? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("dd MMM yyyy")
        var date: Date? = null
        var outputText: String? = null
        try {
            date = dateFormat.parse(parseDate)
            outputText = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputText
    }

    private fun setSelectedCheckboxAndRadioGroup(
        listSelectedStates: ArrayList<Int>,
        selectedRadioButtonId: Int
    ) {

        // Each check fires the box's listener; the code is already in listSelectedStates, so the
        // listener neither adds it again nor changes the count. Codes without a matching box are
        // skipped.
        for (status in listSelectedStates) {

            when (status) {

                statusAssigned -> cbAssigned.isChecked = true
                statusStarted -> cbStarted.isChecked = true
                statusSuccessful -> cbSuccessful.isChecked = true
                statusFailed -> cbFailed.isChecked = true
                statusInProgress -> cbInprogress.isChecked = true
                statusUnassigned -> cbUnassigned.isChecked = true
                statusAccepted -> cbAccepted.isChecked = true
                statusDecline -> cbDeclined.isChecked = true
                statusCancel -> cbCancelled.isChecked = true
            }
        }

        if (selectedRadioButtonId != -1) {
            // Checking the restored id runs the radio listener, which recomputes both dates from
            // today's date. For rbCustomRange the saved dates are put back afterwards.
            rgDates.check(selectedRadioButtonId)
            if (selectedRadioButtonId == R.id.rbCustomRange) {
                selectedStartDate = CommonData.filterStartDate
                selectedEndDate = CommonData.filterEndDate
            }

        }
        // Shows the dates after any preset recomputation: freshly computed for presets, the saved
        // ones for a custom range or no selection, and blank if those are empty.
        txtStartDate.text = changeDateFormat(selectedStartDate)
        txtEndDate.text = changeDateFormat(selectedEndDate)
        // The dot follows the saved CommonData list, compared by content against an empty list,
        // rather than filterAppliedCount.
        isFilterApplied(
            CommonData.listSelectedStates != ArrayList<Int>()
        )
    }

    /**
     * Each box maps to one status code, and every listener funnels into checkBoxStateChangeAction.
     */
    private fun handleCheckBox() {

        cbUnassigned.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusUnassigned)
        }

        cbAssigned.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusAssigned)

        }

        cbAccepted.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusAccepted)

        }

        cbStarted.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusStarted)

        }

        cbInprogress.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusInProgress)

        }

        cbSuccessful.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusSuccessful)

        }

        cbFailed.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusFailed)

        }

        cbCancelled.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusCancel)

        }

        cbDeclined.setOnCheckedChangeListener { compoundButton, b ->
            checkBoxStateChangeAction(b, statusDecline)

        }
    }

    override fun onClick(v: View?) {
        // Built on each tap; only the Apply branch uses what it collects.
        var selectedStates = ""

        when (v!!.id) {

            // The two headers act as tabs: highlight one, reset the other, and swap which panel is
            // visible.
            R.id.txtDate -> {
                txtDate.setBackgroundResource(R.drawable.rect_blue_border)
                txtDate.setTypeface(Typeface.DEFAULT_BOLD)
                clTaskState.setBackgroundResource(R.drawable.rect_grey_border)
                txtTaskState.setTypeface(Typeface.DEFAULT)

                llTaskState.visibility = View.GONE
                llDate.visibility = View.VISIBLE

            }

            R.id.clTaskState -> {
                clTaskState.setBackgroundResource(R.drawable.rect_blue_border)
                txtTaskState.setTypeface(Typeface.DEFAULT_BOLD)
                txtDate.setBackgroundResource(R.drawable.rect_grey_border)
                txtDate.setTypeface(Typeface.DEFAULT)
                llTaskState.visibility = View.VISIBLE
                llDate.visibility = View.GONE
            }

            R.id.txtApply -> {

                /*filter applied ---*/

                for ((index, state) in listSelectedStates.withIndex()) {
                    // Joins codes in check order with commas, e.g. [7, 2] becomes "7,2"; an empty
                    // list leaves "".
                    selectedStates += if (index == 0) state else ",$state"
                }

                // Set to true first; the check below may turn it back to false when no status and
                // no date preset is chosen.
                CommonData.filterApply = true

                val returnIntent = Intent()


                // Saved as is, including empty strings after All Clear.
                CommonData.filterStartDate = selectedStartDate

                CommonData.filterEndDate = selectedEndDate
                if (selectedStartDate.isNotEmpty() && selectedEndDate.isNotEmpty()) {
                    val startDate = "${CommonData.filterStartDate} 00:00:00"
                    val endDate = "${CommonData.filterEndDate} 23:59:59"
                }

                // With no status checked, no status is filtered. filterApply stays true if a date
                // preset or range is selected, and turns false only when neither a status nor a
                // date is chosen.
                if (selectedStates.isNotEmpty()) {
                    CommonData.filterTaskStatus = selectedStates
                } else {
                    CommonData.filterTaskStatus = ""
                    if (selectedRadioButtonId == -1) {
                        CommonData.filterApply = false
                    }

                }

                // Clears the list CommonData held before, then points CommonData at this
                // activity's list, so both refer to one object from here on.
                CommonData.listSelectedStates.clear()
                CommonData.listSelectedStates = listSelectedStates
                CommonData.selectedDateState = selectedRadioButtonId

                // The result intent carries no extras; the filter travels through CommonData.
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }

            // Close and back finish without touching CommonData, so unapplied changes are dropped.
            R.id.txtClose -> finish()

            R.id.txtStartDate -> {
                isStartDate = true
                openDatePicker()
            }

            R.id.txtEndDate -> {
                isStartDate = false
                openDatePicker()
            }

            // Resets only this screen's state; CommonData keeps the old filter until Apply is
            // tapped.
            R.id.tvAllClear -> {
                selectedStates = ""
                for (state in listSelectedStates) {
                    selectedStates += ",$state"
                }
                selectedStartDate = ""
                selectedEndDate = ""
                filterTaskStatus = ""
                // The list is emptied before clearCheckBoxAndRadioGroupStates so the uncheck
                // listeners find nothing to remove.
                listSelectedStates.clear()
                selectedRadioButtonId = -1
                clearCheckBoxAndRadioGroupStates()
            }

            R.id.imgBack -> finish()
        }
    }
}
