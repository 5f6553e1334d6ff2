/*
 * Opening reads the job id and optional job list, hides every action view, and loads the details.
 * One request returns an array that is parsed twice, once as task rows and once as TaskDetails,
 * and the two are paired by index into prebuilt pager pages. The tasks field holds the current
 * rows; the reschedule and recurring-rule buttons send it on, and showTasks decides from it which
 * of them to show. A successful result from either screen marks this one as changed and reloads
 * everything.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.mivalio.R
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.customviews.CustomFieldTableView
import com.mivalio.customviews.TaskDetailsCustomField
import com.mivalio.customviews.TaskHistoryCustomView
import com.mivalio.databinding.ActivityTaskDetailsBinding
import com.mivalio.databinding.FragmentTaskDetailsBinding
import com.mivalio.models.BaseModel
import com.mivalio.models.Job
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.taskdetails.TaskDetails
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * A booking's tasks from the backend, one tab each: their fields, custom fields and history.
 * Reschedule opens RescheduleActivity with the connected tasks; a recurring task's date card
 * opens its rule. Answers RESULT_OK once something was changed.
 */
class TaskDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityTaskDetailsBinding
    /**
     * Nullable here; it is only passed on to other screens and custom-field views.
     */
    private var userData: UserData? = null
    private var jobId = 0
    private var jobList: ArrayList<Job> = ArrayList()
    /**
     * Replaced on every load, so the buttons always send the latest rows.
     */
    private var tasks = ArrayList<Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData?
        jobId = intent.getIntExtra("job_id", 0)
        // Some callers put a boolean under "job_list"; that reads as no list.
        jobList = intent.getParcelableArrayListExtra<Job>("job_list") ?: ArrayList()
        // Hidden until data arrives. showTasks may later reveal the reschedule and recurring
        // cards; the others stay hidden.
        Utils.setVisibility(View.GONE, binding.rlMap, binding.rlTop, binding.llButtonsLayout, binding.tvSOSButton, binding.cvChangTask, binding.cvTaskTime)
        binding.ibBack.setOnClickListener { onBackPressed() }
        // Tab titles come from the pager adapter's getPageTitle, set after loading.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.tvChangeTask.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(UserData::class.java.name, userData)
            bundle.putSerializable("dataList", tasks)
            Transition.transitForResult(this, RescheduleActivity::class.java, REQUEST_RESCHEDULE, bundle)
        }
        binding.cvTaskTime.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(UserData::class.java.name, userData)
            // first would throw if no task had a recurringId, but this card starts hidden and
            // showTasks shows it only when such a task exists.
            bundle.putSerializable("current_task", tasks.first { !Utils.isEmpty(it.recurringId) })
            Transition.transitForResult(this, RecurringRuleActivity::class.java, 520, bundle)
        }
        getTaskDetails()
    }

    private fun getTaskDetails() {
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("job_id", jobId)
            .add("job_ids", if (jobList.isEmpty()) null else jobList.joinToString(",") { it.jobId.toString() })
            .build()
        RestClient.getApiInterface(this).getTaskDetails(params.map).enqueue(object : ResponseResolver<BaseModel>(this, true, true) {
            override fun success(baseModel: BaseModel) {
                // The same response body is read in two shapes; element i of each is taken to be
                // the same task.
                tasks = ArrayList(baseModel.toResponseModel(Array<Data>::class.java)?.toList() ?: listOf())
                showTasks(baseModel.toResponseModel(Array<TaskDetails>::class.java) ?: arrayOf())
            }

            override fun failure(error: APIError) {
            }
        })
    }

    private fun showTasks(details: Array<TaskDetails>) {
        // All pages are built up front, pairing tasks[i] with details[i].
        val pages = tasks.mapIndexed { i, task -> taskPage(task, details[i]) }
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // The page views themselves are the pager's item objects, so identity is the match.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun getPageTitle(position: Int) = "#" + tasks[position].jobId
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The same prebuilt view is added again each time the pager recreates a page,
                // after destroyItem removed it.
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // Opens on the requested job's tab. When it is not in the result, indexOfFirst gives -1,
        // which becomes 0, the first tab.
        binding.pager.currentItem = tasks.indexOfFirst { it.jobId == jobId }.coerceAtLeast(0)
        binding.tabLayout.visibility = if (tasks.size > 1) View.VISIBLE else View.GONE
        val open = listOf(Constants.TaskStatus.UNASSIGNED.value, Constants.TaskStatus.ASSIGNED.value, Constants.TaskStatus.ACCEPTED.value)
        // Reschedule is offered while any task is still unassigned, assigned or accepted.
        binding.cvChangTask.visibility = if (tasks.any { it.taskStatus in open }) View.VISIBLE else View.GONE
        binding.cvTaskTime.visibility = if (tasks.any { !Utils.isEmpty(it.recurringId) }) View.VISIBLE else View.GONE
    }

    private fun taskPage(task: Data, details: TaskDetails): View {
        val page = FragmentTaskDetailsBinding.inflate(layoutInflater)
        val format = "dd MMM yyyy, hh:mm aa"
        page.tvTaskId.text = task.jobId.toString()
        page.tvTaskStatus.text = getString(Constants.TaskStatus.getTaskStatusByValue(task.taskStatus).passiveResourceId)
        // A pickup shows its pickup time and a delivery its delivery time. Any other type shows
        // "pickup - delivery".
        page.tvDateTime.text = when (Constants.TaskType.getTaskByValue(task.jobType)) {
            Constants.TaskType.PICK_UP -> DateUtils.getInstance().parseDateAs(task.jobPickupDatetime, format)
            Constants.TaskType.DELIVERY -> DateUtils.getInstance().parseDateAs(task.jobDeliveryDatetime, format)
            else -> DateUtils.getInstance().parseDateAs(task.jobPickupDatetime, format) + " - " +
                    DateUtils.getInstance().parseDateAs(task.jobDeliveryDatetime, format)
        }
        page.tvAddress.text = if (task.isDeliveryTask) task.jobAddress else Utils.assign(task.jobPickupAddress, task.jobAddress)
        page.tvCustomerName.text = details.customerUsername
        page.tvContact.text = details.customerPhone
        page.tvEmail.text = details.customerEmail
        page.taskDetailsFragmentTvOtp.text = String.format("%s %s", Restring.getString(this, R.string.otp_text), task.customerTaskOtp)
        // The OTP line shows only for a non-zero OTP on a task that is not completed.
        page.taskDetailsFragmentTvOtp.visibility = if (task.customerTaskOtp != 0 && !task.isCompleted) View.VISIBLE else View.GONE
        page.tvDriverName.text = details.fleetName
        // The driver label and name hide together when there is no name.
        Utils.setVisibility(if (Utils.isEmpty(details.fleetName)) View.GONE else View.VISIBLE, page.tvDriverLabel, page.tvDriverName)
        Utils.setVisibility(View.GONE, page.llCallButtons, page.tvDriverNotes, page.tvFareText, page.tvFareValue, page.tvViewReceipt, page.tvExportTask)
        details.customFields.filter { it.isShow }.forEach {
            // Table fields get the table view; every other type gets TaskDetailsCustomField.
            page.llCustomFields.addView(if (it.dataType == "Table") CustomFieldTableView(this, null).render(it) else TaskDetailsCustomField(this, userData).render(it))
        }
        details.taskHistory.forEach { page.llTaskHistory.addView(TaskHistoryCustomView(this).render(it)) }
        page.tvHistoryLabel.visibility = if (details.taskHistory.isEmpty()) View.GONE else View.VISIBLE
        return page.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the reschedule or recurring-rule screens count. RESULT_OK
        // is set before reloading, so the caller learns of the change even if the user then backs
        // out. The reload builds new pages, so nothing is added twice.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_RESCHEDULE || requestCode == 520)) {
            setResult(RESULT_OK)
            getTaskDetails()
        }
    }

    companion object {
        private const val REQUEST_RESCHEDULE = 523
    }
}
