/*
 * Lets the user change the times of a set of connected tasks passed in through the intent, then
 * submits them in one request. The task list arrives as an extra and is shown through
 * RescheduleTaskAdapter, which writes edited times straight back into the same Data objects
 * through onTaskDateChange. Tapping update first runs isTimeValid over the list. Then
 * fillTaskDetails sorts each task into a JSON array by type, and updateTaskDetails picks which
 * arrays to send. On success the edited list is handed back as the activity result and the screen
 * closes.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivalio.R
import com.mivalio.adapter.RescheduleTaskAdapter
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityRescheduleBinding
import com.mivalio.models.BaseModel
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.RestClient
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class RescheduleActivity : BaseActivity(), RescheduleTaskAdapter.TaskDateChangeInterface {

    private lateinit var binding: ActivityRescheduleBinding

    /**
     * fillTaskDetails sets each of these flags when at least one task of the matching type is in
     * the list; updateTaskDetails reads them to choose which arrays go into the request.
     */
    private var isPickup = false
    private var isDeliver = false
    private var isAppointment = false
    private var isFos = false
    /**
     * Per-type payloads, rebuilt from dataList on each update tap. Each entry is a JSON object
     * with job_id plus either time, or start_time and end_time.
     */
    private val pickupJsonArray = JSONArray()
    private val deliveryJsonArray = JSONArray()
    private val appointmentJsonArray = JSONArray()
    private val fos_array = JSONArray()
    var userData: UserData? = null
    /**
     * The same list is shared with the adapter and returned in the result intent, so edits made
     * through onTaskDateChange show up in both.
     */
    private var dataList: ArrayList<Data>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRescheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFromExtras()
    }

    private fun initFromExtras() {
        if (intent.extras != null) {
            // User data is stored under the class's fully qualified name as its key. The list is
            // read with a safe cast, so a missing or differently typed extra leaves dataList null.
            userData = intent.extras!!.getSerializable(UserData::class.java.name) as UserData?
            dataList = intent?.extras?.getSerializable("dataList") as? ArrayList<Data>
        }
        // Runs after the extras are read because the adapter is built with dataList.
        iniView()
    }

    /**
     * Parses with the given pattern in the English locale and the default time zone. On a parse
     * failure it prints the stack trace and returns the current time, so a bad string compares as
     * now.
     */
    fun getDate(formattedDate: String, formate: String): Date {
        return try {
            SimpleDateFormat(formate, Locale.ENGLISH).parse(formattedDate)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
    }


    /**
     * Check for Task Time validation: delivery time must not be before any pickup time,
     * and the end time of an appointment or workforce task must not be before its start time
     *
     * @return Boolean
     */
    private fun isTimeValid(): Boolean {
        for (data in dataList!!) {
            // Each delivery is compared with every pickup in the list, not with one partner. A
            // single pickup later than the delivery fails the whole check; for example, a delivery
            // at 10:00 against a pickup at 11:00 gives a negative difference, so a snackbar is
            // shown and false is returned.
            if (Constants.TaskType.getTaskByValue(data.jobType) === Constants.TaskType.DELIVERY) {
                val d1 = Calendar.getInstance()
                // The trailing Z is a quoted literal, so both times are read in the device's
                // default time zone. Since both sides use that zone, the difference is unaffected.
                d1.time = getDate(data.jobDeliveryDatetime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                for (dat in dataList!!) {
                    val d2 = Calendar.getInstance()
                    if (Constants.TaskType.getTaskByValue(dat.jobType) === Constants.TaskType.PICK_UP) {
                        d2.time = getDate(dat.jobPickupDatetime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val sub = d1.timeInMillis - d2.timeInMillis
                        if (sub < 0) {
                            Utils.snackBar(this, Restring.getString(this, R.string.delivery_time_pickup_time_error))
                            return false
                        }
                    }
                }
            } else if (Constants.TaskType.getTaskByValue(data.jobType) === Constants.TaskType.APPOINTMENT || Constants.TaskType.getTaskByValue(data.jobType) === Constants.TaskType.MOBILE_WORKFORCE) {
                // Appointment and workforce tasks keep their start in the pickup field and their
                // end in the delivery field, which matches how fillTaskDetails sends them.
                val d1 = Calendar.getInstance()
                d1.time = getDate(data.jobPickupDatetime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val d2 = Calendar.getInstance()
                d2.time = getDate(data.jobDeliveryDatetime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // Equal start and end times give zero and pass; only an end strictly before the
                // start fails.
                val sub = d2.timeInMillis - d1.timeInMillis
                if (sub < 0) {
                    Utils.snackBar(this, Restring.getString(this, R.string.invalid_end_date))
                    return false
                }
            }
        }
        // Reached only when no task failed. Task types other than the three checked are not
        // examined.
        return true
    }

    /**
     * Initial all views
     */
    private fun iniView() {
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnUpdate.setOnClickListener {
            // Validation gates the request. When it fails, the snackbar from isTimeValid is the
            // only feedback and nothing is sent.
            if (isTimeValid()) {
                updateTaskDetails()
            }
        }
        binding.rvConnectedTasks.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The activity is passed as the date-change listener, so the adapter's edits arrive in
        // onTaskDateChange.
        binding.rvConnectedTasks.adapter = RescheduleTaskAdapter(this, this, dataList, this)
    }

    /**
     * To Show/Hide update progress loading
     *
     * @param isLoading Boolean
     */
    private fun loading(isLoading: Boolean) {
        // Swaps the update button and the progress bar so only one of them is visible at a time.
        if (isLoading) {
            binding.btnUpdate.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.btnUpdate.visibility = View.VISIBLE
        }
    }

    /**
     * Method to update multiple tasks Api Calling
     */
    private fun hitSubmitApi(params: CommonParams) {
        // Sends the built parameter map. The request runs asynchronously and its outcome arrives
        // in success or failure.
        RestClient.getApiInterface(this).updateMultipleTasks(params.map)
                .enqueue(object : ResponseResolver<BaseModel>(this, true, false) {
                    override fun success(baseModel: BaseModel) {
                        // Records the reschedule-refresh flag in AppConfig before the result is
                        // set.
                        AppConfig.setIsRescheduleRefresh(this@RescheduleActivity, true)
                        val returnIntent = Intent()
                        // The returned list carries the edited times, since onTaskDateChange
                        // changed the objects in place.
                        returnIntent.putExtra("dataList", dataList)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }

                    override fun failure(error: APIError) {
                        // On failure the screen stays open with the current edits, so the user can
                        // tap update again.
                        Utils.snackBar(this@RescheduleActivity, error.message)
                    }
                })
    }

    /**
     * Method to update Task Timing
     */
    private fun updateTaskDetails() {
        // Must run first, because it rebuilds the arrays and sets the type flags read below.
        fillTaskDetails()
        // Branch order sets precedence: pickup and delivery together, then pickup alone, delivery
        // alone, appointment, and otherwise the workforce array. Only the arrays of the chosen
        // branch go into the request; for example, a list holding one pickup and one appointment
        // takes the pickup-only branch.
        if (isPickup && isDeliver) {
            // The token falls back to an empty string when userData, its data or the token itself
            // is null.
            val params = CommonParams.Builder()
                    .add("app_access_token", if (userData != null && userData!!.data != null) userData!!.data!!.appAccessToken ?: "" else "")
                    .add("app_device_type", Dependencies.getDeviceType(this).toString())
                    .add("pickup_array", pickupJsonArray)
                    .add("delivery_array", deliveryJsonArray)
                    .build()
            hitSubmitApi(params)
        } else if (isPickup) {
            val params = CommonParams.Builder()
                    .add("app_access_token", if (userData != null && userData!!.data != null) userData!!.data!!.appAccessToken
                            ?: "" else "")
                    .add("app_device_type", Dependencies.getDeviceType(this).toString())
                    .add("pickup_array", pickupJsonArray)
                    .build()
            hitSubmitApi(params)
        } else if (isDeliver) {
            val params = CommonParams.Builder()
                    .add("app_access_token", if (userData != null && userData!!.data != null) userData!!.data!!.appAccessToken
                            ?: "" else "")
                    .add("app_device_type", Dependencies.getDeviceType(this).toString())
                    .add("delivery_array", deliveryJsonArray)
                    .build()
            hitSubmitApi(params)
        } else if (isAppointment) {
            val params = CommonParams.Builder()
                    .add("app_access_token", if (userData != null && userData!!.data != null) userData!!.data!!.appAccessToken
                            ?: "" else "")
                    .add("app_device_type", Dependencies.getDeviceType(this).toString())
                    .add("appointment_array", appointmentJsonArray)
                    .build()
            hitSubmitApi(params)
        } else {
            val params = CommonParams.Builder()
                    .add("app_access_token", if (userData != null && userData!!.data != null) userData!!.data!!.appAccessToken
                            ?: "" else "")
                    .add("app_device_type", Dependencies.getDeviceType(this).toString())
                    .add("fos_array", fos_array)
                    .build()
            hitSubmitApi(params)
        }
    }

    /**
     * Method to fill Task Details into the arrays of their task type
     */
    private fun fillTaskDetails() {
        // The arrays are emptied first so that a second tap after a failed request does not send
        // each task twice.
        for (array in arrayOf(pickupJsonArray, deliveryJsonArray, appointmentJsonArray, fos_array)) {
            while (array.length() > 0) array.remove(0)
        }
        for (data in dataList!!) {
            val jsonObject = JSONObject()
            // Every entry carries job_id, while the time fields depend on the task type.
            jsonObject.put("job_id", data.jobId)
            when (Constants.TaskType.getTaskByValue(data.jobType)) {
                Constants.TaskType.PICK_UP -> {
                    isPickup = true
                    jsonObject.put("time", data.jobPickupDatetime)
                    pickupJsonArray.put(jsonObject)
                }
                Constants.TaskType.DELIVERY -> {
                    isDeliver = true
                    jsonObject.put("time", data.jobDeliveryDatetime)
                    deliveryJsonArray.put(jsonObject)
                }
                Constants.TaskType.APPOINTMENT -> {
                    isAppointment = true
                    jsonObject.put("start_time", data.jobPickupDatetime)
                    jsonObject.put("end_time", data.jobDeliveryDatetime)
                    appointmentJsonArray.put(jsonObject)
                }
                Constants.TaskType.MOBILE_WORKFORCE -> {
                    isFos = true
                    jsonObject.put("start_time", data.jobPickupDatetime)
                    jsonObject.put("end_time", data.jobDeliveryDatetime)
                    fos_array.put(jsonObject)
                }
                Constants.TaskType.NONE -> TODO()
                // Tasks whose type maps to no known value are left out of every array.
                null -> {}
            }
        }
    }

    /**
     * Callback to update start and end times on change of date of any task
     * @param position Position of task in list
     * @param time Update start or end time of any task
     * @param isStartTime Is this start time that is updated
     */
    override fun onTaskDateChange(position: Int, time: String?, isStartTime: Boolean) {
        // Start edits go to the pickup field and end edits to the delivery field, the same fields
        // isTimeValid and fillTaskDetails read. Position indexes dataList directly, so it must
        // match the adapter's order.
        if (isStartTime) {
            dataList!![position].jobPickupDatetime = time
        } else {
            dataList!![position].jobDeliveryDatetime = time
        }
    }
}
