/*
 * Shows each group of tasks as one row in a RecyclerView and opens the details screen when a row
 * is tapped. Each element of dataList is one group, and getPickupDeliveryTask chooses one pick-up
 * and one delivery task from it using the statusPriority order. onBindViewHolder then fills in
 * dates, addresses, OTP, status label, status pins, the recurring icon and the "more" counters for
 * that pair. The context field is captured in onCreateViewHolder, and the binding helpers read it
 * with !!, so binding depends on view creation having run first. Tapping a row sorts that group in
 * place by job id and passes it, with the chosen job id and type, to TaskDetailsActivity.
 */
package com.mivalio.adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.activity.RecurringRuleActivity
import com.mivalio.activity.TaskDetailsActivity
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.Job
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * dataList must be non-null whenever the RecyclerView asks for the count or binds a row, because
 * every access uses !!. userData is passed on to the opened screens and supplies the schedule
 * offset that setTaskStatus reads.
 */
class AllTasksAdapter(
    private val activity: Activity,
    private var dataList: ArrayList<ArrayList<Data>>?,
    private val userData: UserData?
) : RecyclerView.Adapter<AllTasksAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read with !! by setTaskCount, setTaskStatus
     * and the recurring click, so it stays null until the first view holder has been created.
     */
    private var context: Context? = null
    /**
     * The order of this list sets the selection priority: getPickupDeliveryTask scans it from
     * index 0, so an ARRIVED task is chosen before a STARTED one, and so on down to UNASSIGNED.
     */
    private val statusPriority = arrayListOf<Int>()

    init {
        statusPriority.add(Constants.TaskStatus.ARRIVED.value)
        statusPriority.add(Constants.TaskStatus.STARTED.value)
        statusPriority.add(Constants.TaskStatus.ACCEPTED.value)
        statusPriority.add(Constants.TaskStatus.ASSIGNED.value)
        statusPriority.add(Constants.TaskStatus.UNASSIGNED.value)
    }

    /**
     * Keeps the given list by reference and redraws every row. A null argument makes the next
     * getItemCount call throw.
     */
    fun updateList(updatedDataList: ArrayList<ArrayList<Data>>?) {
        dataList = updatedDataList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_all_tasks, parent, false)
        return ViewHolder(view)
    }

    /**
     * Returns (pick-up, delivery), and either side can be null. Tasks whose status appears in
     * statusPriority are collected in priority order, and the first one of each kind wins. For
     * example, with [pick-up ASSIGNED, pick-up STARTED, delivery UNASSIGNED] the STARTED pick-up
     * is chosen, because STARTED comes earlier in statusPriority. An empty list skips both loops
     * and returns (null, null).
     */
    private fun getPickupDeliveryTask(taskList: ArrayList<Data>): Pair<Data?, Data?> {
        val pickUpTasks = arrayListOf<Data>()
        val deliveryTasks = arrayListOf<Data>()
        var pickupTask: Data? = null
        var deliveryTask: Data? = null

        // A group of one task skips the priority scan, so that task fills its side whatever its
        // status.
        if (taskList.size == 1) {
            if (taskList[0].isDeliveryTask()) {
                deliveryTask = taskList[0]
            } else {
                pickupTask = taskList[0]
            }
            return Pair(pickupTask, deliveryTask)
        } else {
            for (i in statusPriority) {
                for (j in taskList) {
                    if (j.jobStatus == i) {
                        if (j.isDeliveryTask())
                            deliveryTasks.add(j)
                        else
                            pickUpTasks.add(j)
                    }
                }
            }
            if (pickUpTasks.isNotEmpty()) {
                pickupTask = pickUpTasks[0]
            }
            if (deliveryTasks.isNotEmpty()) {
                deliveryTask = deliveryTasks[0]
            }
            // Covers tasks whose status is not in statusPriority, such as SUCCESSFUL. The first
            // task of the missing kind in list order fills that side, and the loop stops once both
            // sides are set.
            if (pickupTask == null || deliveryTask == null) {
                for (j in taskList) {
                    if (pickupTask == null && !j.isDeliveryTask()) {
                        pickupTask = j
                    }
                    if (deliveryTask == null && j.isDeliveryTask()) {
                        deliveryTask = j
                    }
                    if (pickupTask != null && deliveryTask != null)
                        break
                }
            }
        }
        return Pair(pickupTask, deliveryTask)
    }

    /**
     * The row is laid out in one of three ways: both tasks present, a pick-up only, or a delivery
     * only. Holders are recycled, so every view that one layout hides has to be shown again by
     * another layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pair = getPickupDeliveryTask(dataList!![position])
        val pickup = pair.first
        val delivery = pair.second

        // The recurring icon follows the pick-up's recurringId when there is a pick-up, and
        // otherwise the delivery's recurringId.
        if (if (pickup != null) !Utils.isEmpty(pickup.recurringId) else (delivery != null && !Utils.isEmpty(delivery.recurringId))) {
            holder.ivRecurring.visibility = View.VISIBLE
        } else {
            holder.ivRecurring.visibility = View.GONE
        }
        setTaskCount(position, holder.tvPickupCount, holder.tvDeliveryCount)
        // The listener is also cleared when the icon is hidden, so a recycled holder does not keep
        // the click from a recurring row it showed earlier.
        if (holder.ivRecurring.visibility == View.VISIBLE) {
            holder.llTaskStatus.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable(UserData::class.java.name, userData)
                bundle.putSerializable("current_task",
                        if (pickup != null) pickup else delivery)
                // Opens the recurring rule screen with request code 520 and passes the pick-up, or
                // the delivery when there is no pick-up.
                Transition.transitForResult(context as Activity?, RecurringRuleActivity::class.java, 520, bundle)
            }
        } else {
            holder.llTaskStatus.setOnClickListener(null)
        }
        if (pickup != null && delivery != null) {
            Utils.setVisibility(View.VISIBLE, holder.vPickUpDeliverDivider)
            Utils.setVisibility(View.VISIBLE, holder.llPickupTask, holder.llDeliveryTask, holder.vPickupPoint, holder.vDeliveryPoint, holder.vVerticalSeparator, holder.tvDeliveryDate)
            // The line between the two pins is solid once the pick-up has succeeded and dotted
            // while it is still pending.
            if (pickup.jobStatus == Constants.TaskStatus.SUCCESSFUL.value) {
                holder.vVerticalSeparator.background = null
                holder.vVerticalSeparator.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDividerLine))
            } else {
                holder.vVerticalSeparator.background = ContextCompat.getDrawable(activity, R.drawable.vertical_dotted_line)
            }
            // Each date is written as a one-letter label, a dash, and the datetime formatted with
            // the pattern "dd MMM yyyy, hh:mm aa".
            holder.tvPickupDate.text = String.format("%s - %s", Restring.getString(activity, R.string.char_p_caps), DateUtils.getInstance().parseDateAs(pickup.jobPickupDatetime, "dd MMM yyyy, hh:mm aa"))
            holder.tvPickupAddress.text = pickup.jobPickupAddress.replace("\n".toRegex(), " ")
            holder.tvDeliveryDate.text = String.format("%s - %s", activity.getString(R.string.char_d_caps), DateUtils.getInstance().parseDateAs(delivery.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa"))
            holder.tvDeliveryAddress.text = delivery.jobAddress.replace("\n".toRegex(), " ")
            //Otp task section
            if (getOtpText(pickup.customerTaskOtp).isNotEmpty() && !pickup.isCompleted()) {
                holder.tvPickupOtp.text = getOtpText(pickup.customerTaskOtp)
                holder.tvPickupOtp.visibility = View.VISIBLE
            } else {
                holder.tvPickupOtp.visibility = View.GONE
            }
            if (getOtpText(delivery.customerTaskOtp).isNotEmpty() && !delivery.isCompleted()) {
                holder.tvDeliveryOtp.text = getOtpText(delivery.customerTaskOtp)
                holder.tvDeliveryOtp.visibility = View.VISIBLE
            } else {
                holder.tvDeliveryOtp.visibility = View.GONE
            }
            // The pins are coloured by jobStatus, and the !! throws if a task has no jobStatus.
            holder.vPickupPoint.background = Utils.getTaskStatusPin(activity, Constants.TaskStatus.getColorRes(pickup.jobStatus!!))
            holder.vDeliveryPoint.background = Utils.getTaskStatusPin(activity, Constants.TaskStatus.getColorRes(delivery.jobStatus!!))

            // When both tasks are shown, the status label follows the pick-up.
            setTaskStatus(pickup, holder.tvOrderStatus)
        } else {
            // This branch has at most one non-null task, so at most one of the two blocks below
            // runs. With an empty group, neither block runs.
            Utils.setVisibility(View.GONE, holder.vPickUpDeliverDivider)
            if (pickup != null) {

                Utils.setVisibility(View.GONE, holder.llDeliveryTask, holder.vPickupPoint, holder.vDeliveryPoint, holder.vVerticalSeparator)
                Utils.setVisibility(View.VISIBLE, holder.llPickupTask)
                setTaskStatus(pickup, holder.tvOrderStatus)
                val pickupTaskDate: String
                // Appointment and mobile workforce tasks show a start-to-end range. If building
                // the range throws, the pick-up datetime alone is shown.
                if (Constants.TaskType.getTaskByValue(pickup.jobType!!) == Constants.TaskType.APPOINTMENT || Constants.TaskType.getTaskByValue(pickup.jobType!!) == Constants.TaskType.MOBILE_WORKFORCE) {
                    pickupTaskDate = try {
                        DateUtils.getInstance().parseDateAs(pickup.jobPickupDatetime, "dd MMM yyyy, hh:mm aa") + " - " + DateUtils.getInstance().parseDateAs(pickup.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DateUtils.getInstance().parseDateAs(pickup.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                    }
                } else {
                    // All other pick-up tasks get a single date with a one-letter label, and the P
                    // label is used when neither of the other job types matches.
                    pickupTaskDate = if (pickup.jobType == Constants.TaskType.APPOINTMENT.value) activity.getString(R.string.char_a_caps) + " - " + DateUtils.getInstance().parseDateAs(pickup.jobPickupDatetime, "dd MMM yyyy, hh:mm aa") else if (pickup.jobType == Constants.TaskType.MOBILE_WORKFORCE.value) activity.getString(R.string.char_f_caps) + " - " + DateUtils.getInstance().parseDateAs(pickup.jobPickupDatetime, "dd MMM yyyy, hh:mm aa") else activity.getString(R.string.char_p_caps) + " - " + DateUtils.getInstance().parseDateAs(pickup.jobPickupDatetime, "dd MMM yyyy, hh:mm aa")
                }
                holder.tvPickupDate.text = pickupTaskDate

                holder.tvPickupAddress.text = Utils.assign(pickup.jobPickupAddress, pickup.jobAddress).replace("\n".toRegex(), " ")

                //Otp task section
                if (getOtpText(pickup.customerTaskOtp).isNotEmpty() && !pickup.isCompleted()) {
                    holder.tvPickupOtp.text = getOtpText(pickup.customerTaskOtp)
                    holder.tvPickupOtp.visibility = View.VISIBLE
                } else {
                    holder.tvPickupOtp.visibility = View.GONE
                }
            }
            if (delivery != null) {
                // tvDeliveryDate is hidden here, and the delivery date is written into
                // tvPickupDate instead.
                Utils.setVisibility(View.GONE, holder.llPickupTask, holder.vPickupPoint, holder.vDeliveryPoint, holder.vVerticalSeparator, holder.tvDeliveryDate)
                Utils.setVisibility(View.VISIBLE, holder.llDeliveryTask)
                setTaskStatus(delivery, holder.tvOrderStatus)

                val deliveryTaskDate: String
                if (Constants.TaskType.getTaskByValue(delivery.jobType!!) == Constants.TaskType.APPOINTMENT || Constants.TaskType.getTaskByValue(delivery.jobType!!) == Constants.TaskType.MOBILE_WORKFORCE) {
                    deliveryTaskDate = try {
                        DateUtils.getInstance().parseDateAs(delivery.jobPickupDatetime, "dd MMM yyyy, hh:mm aa") + " - " + DateUtils.getInstance().parseDateAs(delivery.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Unlike the pick-up branch, this fallback shows the delivery datetime
                        // rather than the pick-up datetime.
                        DateUtils.getInstance().parseDateAs(delivery.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                    }
                } else {
                    deliveryTaskDate = activity.getString(R.string.char_d_caps) + " - " + DateUtils.getInstance().parseDateAs(delivery.jobDeliveryDatetime, "dd MMM yyyy, hh:mm aa")
                }

                holder.tvPickupDate.text = deliveryTaskDate
                holder.tvDeliveryAddress.text = delivery.jobAddress.replace("\n".toRegex(), " ")

                //Otp task section
                if (getOtpText(delivery.customerTaskOtp).isNotEmpty() && !delivery.isCompleted()) {
                    holder.tvDeliveryOtp.text = getOtpText(delivery.customerTaskOtp)
                    holder.tvDeliveryOtp.visibility = View.VISIBLE
                } else {
                    holder.tvDeliveryOtp.visibility = View.GONE
                }
            }
        }

        // Status points and separator are kept only for pick-up type tasks
        if (pickup != null && pickup.jobType != Constants.TaskType.PICK_UP.value) {
            Utils.setVisibility(View.GONE, holder.vPickupPoint, holder.vDeliveryPoint, holder.vVerticalSeparator)
        }
    }

    /**
     * Counts the tasks of each kind in the group and shows how many there are beyond the one
     * already on the row. For example, 1 pick-up and 3 deliveries give "2 " followed by the
     * more_delivery text, and the pick-up counter is hidden.
     */
    private fun setTaskCount(position: Int, tvPickupCount: TextView, tvDeliveryCount: TextView) {
        var pickup = 0
        var delivery = 0
        for (i in 0 until dataList!![position].size) {
            val data = dataList!![position][i]
            if (data.isDeliveryTask()) {
                delivery++
            } else {
                pickup++
            }
        }
        if (delivery > 1) {
            tvDeliveryCount.visibility = View.VISIBLE
            tvDeliveryCount.text = (delivery - 1).toString() + " " + context!!.getString(R.string.more_delivery)
        } else {
            tvDeliveryCount.visibility = View.GONE
        }

        if (pickup > 1) {
            tvPickupCount.visibility = View.VISIBLE
            tvPickupCount.text = (pickup - 1).toString() + " " + context!!.getString(R.string.more_pickup)
        } else {
            tvPickupCount.visibility = View.GONE
        }

    }

    /**
     * Shows the scheduled label when Utils.isShowScheduledStatus returns true, and otherwise the
     * passive label for taskStatus. The background colour always comes from taskStatus, whereas
     * the pins use jobStatus. The chain userData?.data?.formSettings!![0] throws if userData, its
     * data or formSettings is null, or if formSettings is empty.
     */
    private fun setTaskStatus(task: Data, textView: TextView) {
        if (Utils.isShowScheduledStatus(activity, task.isJobUnassigned, task.creationDatetime, task.jobPickupDatetime, userData?.data?.formSettings!![0].scheduleOffsetTime, task.vertical)) {
            textView.text = context!!.resources.getString(Constants.TaskStatus.SCHEDULED.passiveResourceId)
        } else {
            textView.text = context!!.resources.getString(Constants.TaskStatus.getTaskStatusByValue(task.taskStatus).passiveResourceId)
        }
        textView.setBackgroundColor(ContextCompat.getColor(context!!, Constants.TaskStatus.getColorRes(task.taskStatus)))
    }

    /**
     * Zero stands for "no OTP" and gives an empty string, which callers use to hide the view. For
     * example, 4821 becomes the otp_text string, a space, and 4821.
     */
    private fun getOtpText(otp: Int): String {
        return if (otp == 0) {
            ""
        } else String.format("%s %s", activity.getString(R.string.otp_text), otp)
    }

    /**
     * Throws if dataList is null.
     */
    override fun getItemCount(): Int {
        return dataList!!.size
    }

    /**
     * A tap anywhere on llParent opens the task details. llTaskStatus gets its own listener in
     * onBindViewHolder, and only for recurring rows.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvOrderStatus: TextView
        val vPickupPoint: View
        val vVerticalSeparator: View
        val vDeliveryPoint: View
        val vPickUpDeliverDivider: View
        val llPickupTask: LinearLayout
        val tvPickupDate: TextView
        val tvPickupAddress: TextView
        val llDeliveryTask: LinearLayout
        val tvDeliveryDate: TextView
        val tvDeliveryAddress: TextView
        val tvPickupOtp: TextView
        val tvDeliveryOtp: TextView
        val tvDeliveryCount: TextView
        val tvPickupCount: TextView
        val ivRecurring: AppCompatImageView
        val llTaskStatus: LinearLayout

        init {
            itemView.findViewById<RelativeLayout>(R.id.llParent).setOnClickListener(this)
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus)
            vPickupPoint = itemView.findViewById(R.id.vPickupPoint)
            vVerticalSeparator = itemView.findViewById(R.id.vSeparator)
            vDeliveryPoint = itemView.findViewById(R.id.vDeliveryPoint)
            vPickUpDeliverDivider = itemView.findViewById(R.id.vPickUpDeliverDivider)
            llPickupTask = itemView.findViewById(R.id.llPickupTask)
            tvPickupDate = itemView.findViewById(R.id.tvPickupDate)
            tvPickupAddress = itemView.findViewById(R.id.tvPickupAddress)
            llDeliveryTask = itemView.findViewById(R.id.llDeliveryTask)
            tvDeliveryDate = itemView.findViewById(R.id.tvDeliveryDate)
            tvDeliveryAddress = itemView.findViewById(R.id.tvDeliveryAddress)
            tvPickupOtp = itemView.findViewById(R.id.tvPickupOtp)
            tvDeliveryOtp = itemView.findViewById(R.id.tvDeliveryOtp)
            tvDeliveryCount = itemView.findViewById(R.id.tvDeliveryCount)
            tvPickupCount = itemView.findViewById(R.id.tvPickupCount)
            ivRecurring = itemView.findViewById(R.id.ivRecurring)
            llTaskStatus = itemView.findViewById(R.id.llTaskStatus)
        }

        override fun onClick(v: View) {
            // The position is NO_POSITION while the row is being removed or before the layout has
            // run, so there is no group to read.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (Utils.preventMultipleClicks()) {
                if (Utils.internetCheck(activity)) {
                    val bundle = Bundle()
                    bundle.putString("item_id", "task_details_opened")
                    // Logs an analytics event each time the details screen is opened from this
                    // list.
                    Dependencies.mFirebaseAnalytics.logEvent("task_details_opened", bundle)

                    val detailsBundle = Bundle()
                    val jobList = dataList!![adapterPosition]
                    // Sorts the adapter's own list for this row in place by ascending jobId, so
                    // the row keeps the new order after the details screen opens.
                    jobList.sortWith { data1, data2 -> data1.jobId!! - data2.jobId!! }

                    var jobId = 0
                    var jobType = 0
                    val list = ArrayList<Job?>()
                    var isMultipleTask = false
                    var pickUpCount = 0
                    var deliveryCount = 0
                    // The Job list is only filled for groups of more than one task, so a single
                    // task sends an empty job_list.
                    if (jobList.size > 1) {
                        for (data in jobList) {
                            list.add(Job(data.jobId!!, data.jobType!!))
                            if (data.jobType == Constants.TaskType.PICK_UP.value) {
                                pickUpCount++
                            }
                            if (data.jobType == Constants.TaskType.DELIVERY.value) {
                                deliveryCount++
                            }
                            // isMultipleTask is set when the group has more than one pick-up or
                            // more than one delivery. For example, [pick-up, delivery] gives false
                            // and [pick-up, pick-up, delivery] gives true.
                            if (pickUpCount > 1 || deliveryCount > 1) {
                                isMultipleTask = true
                            }
                        }
                    }
                    jobId = jobList[0].jobId!!
                    jobType = jobList[0].jobType!!

                    /* When the first task is a delivery, open the next task instead. */
                    if (!isMultipleTask && jobList.size > 1 && jobList[0].jobType == Constants.TaskType.DELIVERY.value) {
                        jobId = jobList[1].jobId!!
                        jobType = jobList[1].jobType!!
                    }
                    detailsBundle.putParcelableArrayList("job_list", list)
                    detailsBundle.putInt("job_id", jobId)
                    detailsBundle.putInt("job_type", jobType)
                    detailsBundle.putBoolean("is_multiple_task", isMultipleTask)
                    detailsBundle.putSerializable(UserData::class.java.name, userData)
                    detailsBundle.putSerializable("dataList", jobList)
                    detailsBundle.putBoolean("is_only_tracking", false)
                    detailsBundle.putInt("from", 0)
                    detailsBundle.putInt("task_status", jobList[0].taskStatus)
                    detailsBundle.putBoolean("is_from_history", true)
                    detailsBundle.putInt("form_id", jobList[0].formId)
                    // Opens TaskDetailsActivity with request code 508.
                    Transition.transitForResult(activity, TaskDetailsActivity::class.java, 508, detailsBundle, false)
                } else {
                    // Without a connection, an alert is shown instead of opening the screen.
                    AlertDialog.Builder(activity).message(activity.getString(R.string.no_internet_try_again)).build().show()
                }
            }
        }
    }
}
