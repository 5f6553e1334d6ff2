/*
 * Builds and binds one task row of the form from a JobDetails, writing the user's edits straight
 * back into that object. render must be called first, since it sets the lateinit jobDetails that
 * most other methods read. A time is chosen in three steps, pickDate then onDateSet then
 * onTimeSet; isPickingEndTime and picked carry the choice from one callback to the next. Results
 * from other screens go to the custom field stored in currentItem by setCustomFieldPosition. The
 * error setters open the row and scroll it into view.
 */
package com.mivalio.customviews

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivalio.R
import com.mivalio.activity.AddFromMapActivity
import com.mivalio.activity.CheckOutActivity
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.LayoutCustomTaskBinding
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.fragment.picker.TimePickerFragment
import com.mivalio.listener.CustomFieldListener
import com.mivalio.listener.JobItemListener
import com.mivalio.models.userdata.Category
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.JobDetails
import com.mivalio.models.userdata.UserData
import com.mivalio.models.workHourAvailability.WorkHourAvailability
import com.mivalio.plugin.MaterialEditText
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Utils
import java.util.Calendar
import java.util.Date

/**
 * One pickup (layout 3), delivery (4) or appointment (1, 2) row of the task form. It fills the
 * row's JobDetails: address (AddFromMapActivity, request 513), name, phone, e-mail, time (start
 * and end for an appointment; the date and time pickers, within the form's work hours),
 * order-now, capacity and the template's custom fields. The host is told through JobItemListener
 * which row is active, so the picker, scanner, document, table and address results come back to
 * this row, and from here to the custom field that asked (setCustomFieldPosition).
 */
class TaskCustomView(
    private val activity: Activity,
    private val userData: UserData?,
    @Suppress("UNUSED_PARAMETER") selectedServices: List<Category>?
) : CustomFieldListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private val binding = LayoutCustomTaskBinding.inflate(LayoutInflater.from(activity))
    /**
     * The host must implement JobItemListener; any other activity fails here with a
     * ClassCastException.
     */
    private val listener = activity as JobItemListener
    /**
     * Null when the host is not CheckOutActivity. Every use below is null-safe, so order-now
     * timing, capacity totals, template items and camera results then fall back or do nothing.
     */
    private val checkOut = activity as? CheckOutActivity
    /**
     * Set by render; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobDetails: JobDetails
    private var scrollView: NestedScrollView? = null
    private var workHourAvailability: WorkHourAvailability? = null
    /**
     * The custom field that last asked for a result. It is null until setCustomFieldPosition runs,
     * and the result methods do nothing while it is null.
     */
    private var currentItem: Item? = null
    /**
     * Which time the open picker sets: false for the start (pickupTime), true for the end
     * (deliveryTime). It is set in pickDate and read by both picker callbacks.
     */
    private var isPickingEndTime = false
    /**
     * Holds the chosen date from onDateSet until onTimeSet adds the hour and minute.
     */
    private val picked = Calendar.getInstance()

    /**
     * True for every layout except 4, so appointments (1, 2) are reported as pickups when the host
     * is told which row is removed, closed or active.
     */
    private val isPickup get() = jobDetails.layoutType != 4
    private val isAppointment get() = jobDetails.layoutType == 1 || jobDetails.layoutType == 2
    /**
     * The work flow of the first form setting, or 0 when settings are missing. Only 0 shows order
     * now and enables capacity totals.
     */
    private val workFlow get() = userData?.data?.formSettings?.get(0)?.workFlow ?: 0
    private val isCapacityEnabled get() = userData?.data?.isCapacityManagementEnabled == true
    /** The user's own number: its country starts the phone pickers of a number not yet given. */
    val userPhone get() = userData?.data?.vendorDetails?.phoneNo

    fun render(jobDetails: JobDetails, scrollView: NestedScrollView?, isFirstRow: Boolean, workHourAvailability: WorkHourAvailability?): View {
        this.jobDetails = jobDetails
        this.scrollView = scrollView
        this.workHourAvailability = workHourAvailability
        // Links the data back to this row, so code holding the JobDetails can reach its view.
        jobDetails.view = this
        // Layouts 3 and 4 get the pickup and delivery texts; every other value, including 1 and 2,
        // gets the appointment texts.
        val (title, icon, timeHint) = when (jobDetails.layoutType) {
            3 -> Triple(R.string.pick_up_details, R.drawable.ic_pickup_heading, R.string.enter_pickup_time)
            4 -> Triple(R.string.delivery_details, R.drawable.ic_delivery_heading, R.string.enter_delivery_time)
            else -> Triple(R.string.appointment_text, R.drawable.ic_appointment, R.string.enter_start_time)
        }
        binding.tvTaskDetailsHeader.text = string(title)
        binding.ivTaskDetails.setImageResource(icon)
        binding.etStartDateTime.hint = string(timeHint)
        binding.etEndDataTime.visibility = if (isAppointment) View.VISIBLE else View.GONE
        binding.tvTaskDetailsRemove.visibility = if (jobDetails.isHideRemove) View.GONE else View.VISIBLE
        binding.tvTaskDetailsRemove.setOnClickListener { listener.onTaskRemoved(binding.root, isPickup) }
        binding.rlTaskDetailsHeader.setOnClickListener {
            if (binding.llTaskDetailsChild.visibility == View.VISIBLE) {
                closeTaskDetails()
            } else {
                // The other rows are asked to close before this one opens.
                listener.closeOtherItems(binding.root, isPickup)
                binding.llTaskDetailsChild.visibility = View.VISIBLE
            }
        }

        binding.etTaskDetailsAddress.setText(jobDetails.address)
        // Not focusable, so a tap opens the map screen instead of the keyboard; the chosen address
        // comes back through setTaskAddress.
        binding.etTaskDetailsAddress.isFocusable = false
        binding.etTaskDetailsAddress.setOnClickListener {
            // Marks this row as active before leaving, so the host hands the request-513 result
            // back to this row.
            listener.setTaskItemPosition(binding.root, isPickup)
            val intent = Intent(activity, AddFromMapActivity::class.java)
                .putExtra(UserData::class.java.name, userData).putExtra("isPickup", isPickup)
            activity.startActivityForResult(intent, 513)
        }
        binding.etTaskDetailsName.setText(jobDetails.username)
        binding.etTaskDetailsName.onText { jobDetails.username = it }
        binding.etTaskDetailsEmail.setText(jobDetails.email)
        binding.etTaskDetailsEmail.onText {
            // Typing clears an error left by setEmailError.
            binding.etTaskDetailsEmail.error = null
            jobDetails.email = it
        }
        binding.tvCountryCode.setFullNumber(Utils.assign(jobDetails.phoneNumber, userPhone))
        binding.etTaskDetailsPhone.setText(Utils.splitNumberByCode(activity, jobDetails.phoneNumber)[1])
        binding.etTaskDetailsPhone.onText { setPhone() }
        // A country change and typing both rebuild the stored number.
        binding.tvCountryCode.setOnCountryChangeListener { setPhone() }

        // Times come only from the pickers, never from the keyboard.
        binding.etStartDateTime.isFocusable = false
        binding.etStartDateTime.setOnClickListener { pickDate(false) }
        binding.etEndDataTime.isFocusable = false
        binding.etEndDataTime.setOnClickListener { pickDate(true) }
        // With true, an appointment keeps its stored end unless that end falls before the start
        // plus the cart's duration.
        setDateTime(true)
        // Order now exists for pickup and delivery forms: pickups go 15 minutes from now,
        // deliveries 15 minutes after the latest pickup.
        binding.cbOrderNow.visibility = if (Dependencies.isOrderNow(activity) && workFlow == 0) View.VISIBLE else View.GONE
        binding.cbOrderNow.isChecked = jobDetails.isDeliverNow
        binding.cbOrderNow.setOnCheckedChangeListener { _, isChecked ->
            jobDetails.isDeliverNow = isChecked
            // While order now is checked the time fields are hidden; showError shows them again
            // for a time error.
            binding.rlPickupTime.visibility = if (isChecked) View.GONE else View.VISIBLE
            if (isChecked) {
                // Example: at 12:00 with a latest pickup of 13:00, a delivery is set for 13:15.
                // Without CheckOutActivity the latest pickup counts as 0, so the current time is
                // used.
                val from = if (isPickup) System.currentTimeMillis() else maxOf(System.currentTimeMillis(), checkOut?.maxPickupTime ?: 0)
                jobDetails.pickupTime = from + 15 * 60000
                setDateTime(true)
            }
        }

        binding.etTaskDetailsCapacity.visibility = if (isCapacityEnabled) View.VISIBLE else View.GONE
        // A capacity field starts at 1 when the row has none.
        if (isCapacityEnabled && jobDetails.capacity == null) jobDetails.capacity = "1"
        binding.etTaskDetailsCapacity.setText(jobDetails.capacity)
        binding.etTaskDetailsCapacity.onText {
            // A disabled field holds a total computed by setViewOfCapacity, so its text is neither
            // stored here nor sent for a recount.
            if (binding.etTaskDetailsCapacity.isEnabled) {
                jobDetails.capacity = it
                checkOut?.setMultiplePointsOfCapacity()
            }
        }
        // Runs after the listener is attached; a computed total disables the field first, so the
        // listener ignores that write.
        setViewOfCapacity()

        // A row that becomes the first of its list takes the chosen delivery type's fields.
        if (isFirstRow && Utils.isEmpty(jobDetails.items)) checkOut?.deliveryTypeTemplateItems?.let { jobDetails.items = it }
        // False keeps the row closed while it is first drawn.
        renderCustomFields(false)
        return binding.root
    }

    private fun string(id: Int) = Restring.getString(activity, id)

    /** The number with its country code in front, "+91 9876543210"; "" without a number. */
    private fun setPhone() {
        val number = Utils.get(binding.etTaskDetailsPhone)
        jobDetails.phoneNumber = if (number.isEmpty()) "" else binding.tvCountryCode.selectedCountryCodeWithPlus + " " + number
    }

    /**
     * Draws the row's custom fields, each by the view of its data type. The row keeps its own
     * copy of the items, so rows given the same template list do not share their values. True
     * (new fields from the form) opens the row to show them.
     */
    fun renderCustomFields(isRefresh: Boolean) {
        // The Gson round trip deep-copies the list (an empty one when null), so later edits change
        // only this row's items.
        val items: ArrayList<Item> = Gson().fromJson(Gson().toJson(jobDetails.items ?: ArrayList<Item>()),
            object : TypeToken<ArrayList<Item>>() {}.type)
        jobDetails.items = items
        binding.llTaskCustomFields.removeAllViews()
        for (item in items) {
            // Hidden items stay in jobDetails.items but get no view.
            if (!item.isShow) continue
            // An unknown data type gets no view.
            val view: View? = when (item.dataType) {
                "Checklist" -> CustomFieldCheckList(activity).render(item)
                "BarcodeVerification" -> BarcodeVerificationView(activity).render(item)
                "Number", "Telephone", "URL", "Date", "Text", "Email", "Date-Future", "Datetime-Past",
                "Datetime-Future", "Barcode", "Date-Today", "Date-Past", "Date-Time" -> CustomFieldTextView(activity, this).render(item)
                "Conditional-Dropdown", "Conditional-Checkbox" -> CustomFieldConditionalView(activity, activity, this).render(item)
                "Dropdown", "Checkbox" -> CustomFieldCheckbox(activity).render(item)
                "Image" -> CustomFieldImageView(activity, this).render(item)
                "Table" -> CustomFieldTableView(activity, this).render(item)
                "Document" -> CustomFieldDocumentView(activity, this, 0).render(item)
                else -> null
            }
            view?.let { binding.llTaskCustomFields.addView(it) }
        }
        // The form measures the route only for a template that shows its distance or time.
        if (items.any { it.label == "job_distance" || it.label == "totalTimeTaken" }) checkOut?.distanceEnabled = true
        if (isRefresh) binding.llTaskDetailsChild.visibility = View.VISIBLE
    }

    /**
     * Custom fields call this before opening a picker or screen, so the host can route the result
     * to this row and then to that field.
     */
    override fun setCustomFieldPosition(item: Item) {
        currentItem = item
        listener.setTaskItemPosition(binding.root, isPickup)
    }

    private fun pickDate(isEnd: Boolean) {
        isPickingEndTime = isEnd
        val time = if (isEnd) jobDetails.deliveryTime else jobDetails.pickupTime
        val picker = DatePickerFragment()
        picker.setListener(this)
        // An end date can't be earlier than the start when a start exists; otherwise the earliest
        // date is now.
        picker.setMinDate(if (isEnd && jobDetails.pickupTime > 0) jobDetails.pickupTime else System.currentTimeMillis())
        picker.setDate(if (time > 0) Date(time) else null)
        picker.show((activity as FragmentActivity).supportFragmentManager, TAG)
    }

    /**
     * The date is kept in picked, and the time picker opens at once, preset to the stored hour and
     * minute when a time exists.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        picked.set(year, month, dayOfMonth)
        val time = if (isPickingEndTime) jobDetails.deliveryTime else jobDetails.pickupTime
        val picker = TimePickerFragment()
        picker.setListener(this)
        if (time > 0) {
            val current = Calendar.getInstance().apply { timeInMillis = time }
            picker.setHour(current[Calendar.HOUR_OF_DAY])
            picker.setMinute(current[Calendar.MINUTE])
        }
        picker.show((activity as FragmentActivity).supportFragmentManager, TAG)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay)
        picked.set(Calendar.MINUTE, minute)
        // Seconds and milliseconds are zeroed, so stored times fall on whole minutes.
        picked.set(Calendar.SECOND, 0)
        picked.set(Calendar.MILLISECOND, 0)
        val field = if (isPickingEndTime) binding.etEndDataTime else binding.etStartDateTime
        // The checks run in order. A failed check shows the error and leaves the stored time
        // unchanged. Example: with a 10:00 start and a 30-minute cart, an end of 10:10 is stored
        // and then raised to 10:30 by setDateTime.
        when {
            picked.timeInMillis < System.currentTimeMillis() -> showError(field, string(R.string.invalid_selected_date))
            !isWithinWorkHours(picked) -> showError(field, string(R.string.working_hours_error))
            isPickingEndTime -> {
                jobDetails.deliveryTime = picked.timeInMillis
                setDateTime(true)
            }
            else -> {
                jobDetails.pickupTime = picked.timeInMillis
                setDateTime(true)
            }
        }
    }

    /** The day's work hours (start_time and end_time, "HH:mm"); without them any time will do. */
    private fun isWithinWorkHours(time: Calendar): Boolean {
        // Calendar counts Sunday as 1, so day 0 here is Sunday; a day with no entry allows any
        // time.
        val data = workHourAvailability?.data?.workHours?.find { it.day == time[Calendar.DAY_OF_WEEK] - 1 } ?: return true
        // A day marked unavailable rejects every time.
        if (!data.isAvailable) return false
        // A start or end that can't be read allows any time.
        val start = minutesOf(data.startTime) ?: return true
        val end = minutesOf(data.endTime) ?: return true
        val minutes = time[Calendar.HOUR_OF_DAY] * 60 + time[Calendar.MINUTE]
        // An end before the start means the hours run past midnight. For 22:00 to 06:00, 23:30 and
        // 03:00 pass but 12:00 does not. Both end points count as inside.
        return if (start <= end) minutes in start..end else minutes >= start || minutes <= end
    }

    /**
     * Returns minutes since midnight: "09:30" gives 570. Null, a missing colon or a non-number
     * gives null.
     */
    private fun minutesOf(time: String?): Int? {
        val parts = time?.split(":") ?: return null
        val hours = parts[0].trim().toIntOrNull()
        val minutes = parts.getOrNull(1)?.trim()?.toIntOrNull()
        return if (hours == null || minutes == null) null else hours * 60 + minutes
    }

    /**
     * Shows the row's times. An appointment ends after the cart's duration (15 minutes without
     * one): the end is set again whenever the cart changes (false), and after a new start only
     * when it no longer fits.
     */
    fun setDateTime(isStartTime: Boolean) {
        // Only an appointment with a start gets its end computed.
        if (isAppointment && jobDetails.pickupTime > 0) {
            // Adds duration times quantity over the cart products that have a duration; for
            // example, 20 minutes once plus 10 minutes twice gives 40 minutes.
            var slot = Dependencies.getSelectedProductsArrayList().filter { it.hasDuration() }.sumOf { it.duration * it.selectedQuantity }
            if (slot == 0L) slot = 15 * 60000L
            // Example: with a 10:00 start and a 15-minute slot, an end of 10:05 moves to 10:15. An
            // end of 11:00 stays when isStartTime is true but becomes 10:15 when it is false.
            if (!isStartTime || jobDetails.deliveryTime < jobDetails.pickupTime + slot) jobDetails.deliveryTime = jobDetails.pickupTime + slot
        }
        showTime(binding.etStartDateTime, jobDetails.pickupTime)
        showTime(binding.etEndDataTime, jobDetails.deliveryTime)
    }

    private fun showTime(field: MaterialEditText, time: Long) {
        // A time of 0 or less shows an empty field; the error is cleared only when a time is
        // shown.
        field.setText(if (time > 0) DateUtils.getInstance().getFormattedDate(time, "dd MMM yyyy, hh:mm a") else "")
        if (time > 0) field.error = null
    }

    fun onGalleryImagePicked(uri: Uri?) {
        // A result reaches the current custom field only when that field's view has the matching
        // type; otherwise it is dropped.
        if (uri != null) (currentItem?.view as? CustomFieldImageView)?.addImage(uri.toString())
    }

    fun onCameraImagePicked() {
        // Nothing happens without a camera file from CheckOutActivity's image helper.
        val file = checkOut?.imageUtils?.cameraImage ?: return
        (currentItem?.view as? CustomFieldImageView)?.addImage(file.absolutePath)
    }

    fun deleteImage(customFieldPosition: Int) {
        (currentItem?.view as? CustomFieldImageView)?.removeImage(customFieldPosition)
    }

    fun onDocumentPicked(path: String) {
        (currentItem?.view as? CustomFieldDocumentView)?.addDocument(path)
    }

    fun onBarcodeScanned(barcode: String) {
        (currentItem?.view as? CustomFieldTextView)?.addBarcode(barcode)
    }

    /** The rows of the table come back from SubTaskActivity (request 548). */
    fun updateTableFields(item: Item?) {
        if (item != null) (currentItem?.view as? CustomFieldTableView)?.updateData(item)
    }

    fun setTaskAddress(address: String?, latitude: Double, longitude: Double) {
        // Stores the address and coordinates from the map screen and clears an earlier address
        // error.
        jobDetails.address = address
        jobDetails.latitude = latitude
        jobDetails.longitude = longitude
        binding.etTaskDetailsAddress.setText(address)
        binding.etTaskDetailsAddress.error = null
    }

    /** The camera permission (request 2, asked by ImageUtils) was granted: the camera opens. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 2 opens the camera.
        if (requestCode == 2) checkOut?.imageUtils?.openCamera()
    }

    fun setAddressError(message: String) = showError(binding.etTaskDetailsAddress, message)

    fun setEmailError(message: String) = showError(binding.etTaskDetailsEmail, message)

    fun setStartTimeError(message: String) = showError(binding.etStartDateTime, message)

    fun setEndTimeError(message: String) = showError(binding.etEndDataTime, message)

    private fun showError(field: MaterialEditText, message: String) {
        // Opens the row and, for a time field, shows the time section again, since order now may
        // have hidden it. The row is then scrolled into view.
        binding.llTaskDetailsChild.visibility = View.VISIBLE
        if (field == binding.etStartDateTime || field == binding.etEndDataTime) binding.rlPickupTime.visibility = View.VISIBLE
        field.error = message
        Utils.scrollToView(scrollView, binding.root)
    }

    fun setCustomFieldTextViewError(message: String, item: Item) {
        binding.llTaskDetailsChild.visibility = View.VISIBLE
        // Any other view, or none, shows the message as a snackbar instead.
        when (val view = item.view) {
            is CustomFieldTextView -> view.setError(message, scrollView)
            is CustomFieldCheckbox -> view.setError(message, scrollView)
            is CustomFieldConditionalView -> view.setError(message, scrollView)
            is CustomFieldImageView -> view.setError(message, scrollView)
            else -> Utils.snackBar(activity, message)
        }
    }

    fun closeTaskDetails() {
        binding.llTaskDetailsChild.visibility = View.GONE
    }

    /**
     * With capacity layout 4 a pickup of a pickup-and-delivery form carries the total of the
     * deliveries' capacities, with layout 3 a delivery the total of the pickups' (as the form
     * sends them); that total is shown and cannot be typed. Other rows take their own.
     */
    fun setViewOfCapacity() {
        // Null means the row keeps the capacity typed into it.
        val from = when {
            !isCapacityEnabled || workFlow != 0 || checkOut == null -> null
            jobDetails.layoutType == 3 && Dependencies.getCapacityLayout(activity) == 4 -> checkOut.getDeliveryArrayList()
            jobDetails.layoutType == 4 && Dependencies.getCapacityLayout(activity) == 3 -> checkOut.getPickupArrayList()
            else -> null
        }
        // The field is disabled before setText, so the text listener set in render ignores this
        // write.
        binding.etTaskDetailsCapacity.isEnabled = from == null
        if (from != null) {
            // Example: deliveries with "2", "3" and "abc" give 5, because an unreadable value
            // counts as 0.
            jobDetails.capacity = from.sumOf { it.capacity?.toIntOrNull() ?: 0 }.toString()
            binding.etTaskDetailsCapacity.setText(jobDetails.capacity)
        }
    }

    private companion object {
        const val TAG = "TaskCustomView"
    }
}
