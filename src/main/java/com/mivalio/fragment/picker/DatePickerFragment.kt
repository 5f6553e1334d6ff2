/*
 * A DialogFragment whose setters store plain fields, and onCreateDialog reads them once to build a
 * framework DatePickerDialog. The setters therefore take effect only when called before the dialog
 * is created. The values live in fields, not in the arguments, so they belong to this instance
 * only.
 */
package com.mivalio.fragment.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Date picker dialog. It opens on the date given by setDate, else on setYear/setMonth/setDay
 * (month 0-based) when all are set, else on today; min and max dates are in epoch millis.
 */
class DatePickerFragment : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null
    private var minDate: Long? = null
    private var maxDate: Long? = null
    private var date: Date? = null
    /**
     * -1 marks a part as unset. The year, month and day branch runs only when all three are 0 or
     * more.
     */
    private var year = -1
    private var month = -1
    private var day = -1

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    fun setMinDate(minDate: Long) {
        this.minDate = minDate
    }

    fun setMaxDate(maxDate: Long) {
        this.maxDate = maxDate
    }

    fun setDate(date: Date?) {
        this.date = date
    }

    fun setYear(year: Int) {
        this.year = year
    }

    fun setMonth(month: Int) {
        this.month = month
    }

    fun setDay(day: Int) {
        this.day = day
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date!!
        } else if (year >= 0 && month >= 0 && day >= 0) {
            // Calendar.set keeps the current time of day. Calendar is lenient by default, so an
            // out-of-range day rolls into the next month instead of failing.
            calendar.set(year, month, day)
        }
        // The listener may be null, and then the chosen date is not reported anywhere.
        val dialog = DatePickerDialog(requireContext(), listener, calendar[Calendar.YEAR],
            calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        // Each limit is applied to the picker only when it was set.
        minDate?.let { dialog.datePicker.minDate = it }
        maxDate?.let { dialog.datePicker.maxDate = it }
        return dialog
    }
}
