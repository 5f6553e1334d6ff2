/*
 * Builds a framework TimePickerDialog from fields set before it is shown, and passes the chosen
 * time to the listener given through setListener.
 */
package com.mivalio.fragment.picker

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Time picker dialog, opening on setHour/setMinute when given, else on the current time.
 */
class TimePickerFragment : DialogFragment() {
    private var listener: TimePickerDialog.OnTimeSetListener? = null
    /**
     * -1 means unset. The hour and minute fall back to the current time separately, so setting
     * only the hour keeps the current minute.
     */
    private var hour = -1
    private var minute = -1

    fun setListener(listener: TimePickerDialog.OnTimeSetListener) {
        this.listener = listener
    }

    fun setHour(hour: Int) {
        this.hour = hour
    }

    fun setMinute(minute: Int) {
        this.minute = minute
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // Whether the dialog uses 24-hour mode follows the device's clock format setting.
        return TimePickerDialog(requireContext(), listener,
            if (hour >= 0) hour else calendar[Calendar.HOUR_OF_DAY],
            if (minute >= 0) minute else calendar[Calendar.MINUTE],
            DateFormat.is24HourFormat(requireContext()))
    }
}
