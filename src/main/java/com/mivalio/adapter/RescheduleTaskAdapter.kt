/*
 * A RecyclerView adapter that lists connected tasks and lets the user pick new dates and times for
 * them. Pickup and delivery rows show a single reschedule field, and appointment and
 * mobile-workforce rows show start and end fields. Each tap opens the `Utils.getDateAndTime`
 * picker. The picked `Date` is checked by `isDateTimeValid`, formatted for display and as a
 * `yyyy-MM-dd'T'HH:mm:ss.SSS'Z'` string, and reported to the listener along with the row position.
 * The binding code and the validation share `taskList`, so a rescheduled pickup written back into
 * it is what later delivery checks compare against.
 */
package com.mivalio.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.appdata.Constants.TaskStatus
import com.mivalio.appdata.Constants.TaskType
import com.mivalio.appdata.Restring
import com.mivalio.models.alltaskdata.Data
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * `context` is cast to `Activity` when a snackbar is shown, so it must be an Activity. `taskList`
 * may be null, which shows an empty list.
 */
class RescheduleTaskAdapter(
    val activity: Activity, val context: Context,
    val taskList: ArrayList<Data>?,
    val listener: TaskDateChangeInterface?
) : RecyclerView.Adapter<RescheduleTaskAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reschedule_connected_task, parent, false)
        return ViewHolder(view)
    }

    /**
     * Parses with `Locale.ENGLISH`, so month and AM/PM text does not depend on the device locale.
     * If the string can't be parsed, it logs the error and falls back to the current time. A bad
     * stored time therefore gets compared as "now" instead of failing.
     */
    fun getDate(formattedDate: String, formate: String): Date {
        val date: Date = try {
            SimpleDateFormat(formate, Locale.ENGLISH).parse(formattedDate)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
        return date
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The `task!!` and `jobType!!` below make a null list, null row or null `jobType` throw
        // while binding.
        val task = taskList?.get(position)

        Calendar.getInstance().setTimeInMillis(System.currentTimeMillis())
        holder.tvJobId.text = "#${task?.jobId}"
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        if (TaskType.getTaskByValue(task!!.jobType!!) == TaskType.PICK_UP) {
            // Pickup rows show the P label followed by the full pickup date and time.
            holder.tvTimeAndType.text = String.format("%s - %s", Restring.getString(activity, R.string.char_p_caps),
                DateUtils.getInstance().parseDateAs(task.jobPickupDatetime, "dd MMM yyyy, hh:mm aa"))
        } else if (TaskType.getTaskByValue(task.jobType!!) == TaskType.DELIVERY) {
            // Delivery rows show the D label followed by the full delivery date and time.
            holder.tvTimeAndType.text = String.format("%s - %s", activity.getString(R.string.char_d_caps),
                DateUtils.getInstance().parseDateAs(task.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa"))
        } else if (TaskType.getTaskByValue(task.jobType!!) == TaskType.APPOINTMENT
            || TaskType.getTaskByValue(task.jobType!!) == TaskType.MOBILE_WORKFORCE
        ) {
            // Appointment-type rows show only the clock times, from pickup to delivery. The two
            // dates are left out.
            val pickUpTime = String.format(DateUtils.getInstance().parseDateAs(task.jobPickupDatetime, "hh:mm aa"))
            val deliverytime =
                String.format(DateUtils.getInstance().parseDateAs(task.jobDeliveryDatetime, "hh:mm aa"))
            holder.tvTimeAndType.text =
                "$pickUpTime ${Restring.getString(activity, R.string.to_text)} $deliverytime"
        }
        holder.tvAddress.text = task.jobAddress
        // Job type 0 is a pickup, 1 a delivery
        holder.tvReschedule.visibility =
            if (task.jobType == TaskType.PICK_UP.value || task.jobType == TaskType.DELIVERY.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // This is visible only for appointment and mobile-workforce rows. Those are exactly the
        // rows where `tvReschedule` is hidden, so each row shows only one of the two editors.
        holder.clAppointmentTime.visibility =
            if (TaskType.getTaskByValue(task.jobType!!) == TaskType.APPOINTMENT
                || TaskType.getTaskByValue(task.jobType!!) == TaskType.MOBILE_WORKFORCE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The text is set only while the field is visible. It is replaced with the picked date
        // once the user reschedules.
        if (holder.tvReschedule.visibility == View.VISIBLE)
            when {
                task.jobType == TaskType.DELIVERY.value -> {

                    holder.tvReschedule.text = Restring.getString(activity, R.string.deliver_before)

                }
                task.jobType == TaskType.PICK_UP.value -> {
                    holder.tvReschedule.text = Restring.getString(activity, R.string.pickup_before)

                }
            }
        // The status is looked up by value and shown with its passive-voice string resource.
        holder.tvTaskStatus.text =
            context.resources.getString(TaskStatus.getTaskStatusByValue(task.taskStatus).passiveResourceId)


        // Taps on completed tasks are ignored. The picker is given the current time both as its
        // start `Date` and as milliseconds.
        holder.tvReschedule.setOnClickListener {

            if (task.isCompleted) return@setOnClickListener
            val calendarStartTime = Calendar.getInstance()
            Utils.getDateAndTime(
                activity as AppCompatActivity,
                calendarStartTime.time,
                System.currentTimeMillis(),
                null
            ) {

                if (isDateTimeValid(task, it)) {
                    val date = DateUtils.getInstance().formatDateAs(it, "dd MMM yyyy, hh:mm aa")
                    val date24Format = DateUtils.getInstance().formatDateAs(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // Only pickups are written back into `taskList`, in the same pattern that
                    // `getDate` parses. A later delivery check on any row then measures against
                    // the new pickup time.
                    if (task.jobType == TaskType.PICK_UP.value) {
                        taskList?.get(position)!!.jobPickupDatetime = date24Format
                    }
                    holder.tvReschedule?.text = date
                    // The `isStartTime` flag is true for a pickup and false for a delivery.
                    listener?.onTaskDateChange(position, date24Format, task.jobType == TaskType.PICK_UP.value)
                }

            }
        }

        // The start time is not validated and is always reported as the start. The end check reads
        // the stored `jobPickupDatetime`, which this handler leaves unchanged.
        holder.tvStartTime.setOnClickListener {

            val calendarStartTime = Calendar.getInstance()
            Utils.getDateAndTime(
                activity as AppCompatActivity,
                calendarStartTime.time,
                System.currentTimeMillis(),
                null
            ) {
                val date = DateUtils.getInstance().formatDateAs(it, "dd MMM yyyy, hh:mm aa")
                val date24Format = DateUtils.getInstance().formatDateAs(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                holder.tvStartTime?.text = date
                listener?.onTaskDateChange(position, date24Format, true)
            }
        }

        // The end time is only reported if it is strictly later than the task's stored pickup
        // time.
        holder.tvEndTime.setOnClickListener {

            val calendarEndTime = Calendar.getInstance()
            Utils.getDateAndTime(
                activity as AppCompatActivity,
                calendarEndTime.time,
                System.currentTimeMillis(),
                null
            ) {
                if (isDateTimeValid(task, it)) {
                    val date = DateUtils.getInstance().formatDateAs(it, "dd MMM yyyy, hh:mm aa")
                    val date24Format = DateUtils.getInstance().formatDateAs(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    holder.tvEndTime?.text = date
                    listener?.onTaskDateChange(position, date24Format, false)
                }

            }
        }

    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return taskList?.size ?: 0
    }

    /**
     * Each view is looked up once per holder and reused whenever the holder is rebound.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvJobId: TextView = itemView.findViewById(R.id.tvJobId)
        val tvTimeAndType: TextView = itemView.findViewById(R.id.tvTimeAndType)
        val tvTaskStatus: TextView = itemView.findViewById(R.id.tvTaskStatus)
        val tvReschedule: TextView = itemView.findViewById(R.id.tvRescheduleTime)
        val clAppointmentTime: ConstraintLayout = itemView.findViewById(R.id.clAppointmentTime)
        val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
        val tvEndTime: TextView = itemView.findViewById(R.id.tvEndTime)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
    }

    /**
     * Returns true for pickups and for any type not handled here. Deliveries and appointment types
     * are rejected with a snackbar when the picked time is not strictly later than the reference
     * time.
     */
    private fun isDateTimeValid(selectedTask: Data, selectedDate: Date): Boolean {
        if (TaskType.getTaskByValue(selectedTask.jobType!!) == TaskType.PICK_UP) {
            return true
        } else if (TaskType.getTaskByValue(selectedTask.jobType!!) == TaskType.DELIVERY) {
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.time = selectedDate

            // The delivery has to come after every pickup in the list
            for (task in taskList!!) {
                val pickUpCalendar = Calendar.getInstance()
                if (task.jobType == TaskType.PICK_UP.value) {
                    pickUpCalendar.time = getDate(task.jobPickupDatetime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // Example: with a pickup stored at 10:00, a delivery picked at 10:00 gives a
                    // difference of 0 and is rejected. A delivery at 10:01 gives 60000 ms and
                    // passes. The loop returns at the first pickup that fails.
                    val difference = selectedCalendar.timeInMillis - pickUpCalendar.timeInMillis
                    if (difference <= 0) {
                        Utils.snackBar(
                            context as Activity,
                            Restring.getString(context, R.string.delivery_time_pickup_time_error)
                        )
                        return false
                    }
                }

            }
        } else if (TaskType.getTaskByValue(selectedTask.jobType!!) == TaskType.APPOINTMENT ||
            TaskType.getTaskByValue(selectedTask.jobType!!) == TaskType.MOBILE_WORKFORCE
        ) {

            val startDateCalender = Calendar.getInstance()
            // The reference time is the task's own pickup datetime. If it can't be parsed, it
            // becomes the current time.
            startDateCalender.time = getDate(selectedTask.jobPickupDatetime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val startDateValue = startDateCalender.timeInMillis
            val endDateCalender = Calendar.getInstance()
            endDateCalender.time = selectedDate
            val endDateCalenderValue = endDateCalender.timeInMillis
            val realDiff = endDateCalenderValue - startDateValue

            // A difference of zero is rejected, so the end must fall at least one millisecond
            // after the start.
            if (realDiff <= 0) {
                Utils.snackBar(context as Activity, Restring.getString(context, R.string.invalid_end_date))
                return false
            }
        }
        return true
    }

    /**
     * Receives the row position and the picked time as a `yyyy-MM-dd'T'HH:mm:ss.SSS'Z'` string.
     * `isStartTime` is true for pickups and appointment starts, and false for deliveries and ends.
     */
    interface TaskDateChangeInterface {
        fun onTaskDateChange(position: Int, time: String?, isStartTime: Boolean)
    }

}
