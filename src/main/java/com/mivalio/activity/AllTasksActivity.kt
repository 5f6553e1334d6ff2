/*
 * Keeps taskList as the one list the adapter shows, each entry one group of tasks. getTasks(1)
 * replaces it and any later page appends to it, and every trigger (start, pull-to-refresh,
 * onResume after a reschedule, returns from other screens, and the scroll listener) goes through
 * getTasks. isLoading, pageNo and hasMore gate the scroll listener, so only one further page is
 * asked for at a time and none after an empty page. onLoaded ends every request, success or
 * failure, resetting the spinners and the empty view.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivalio.CommonData
import com.mivalio.FilterActivity
import com.mivalio.adapters.AllTasksAdapter
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.ActivityAllTasksBinding
import com.mivalio.models.BaseModel
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * The user's tasks, one row per booking (its connected tasks), loaded page by page as the list
 * scrolls and narrowed by the filter kept in CommonData.
 */
class AllTasksActivity : BaseActivity() {

    private lateinit var binding: ActivityAllTasksBinding
    private lateinit var adapter: AllTasksAdapter
    /**
     * The adapter is built with this same list, and updateList is called with it again after each
     * change.
     */
    private val taskList = ArrayList<ArrayList<Data>>()
    /**
     * The last page that loaded successfully; the next scroll asks for pageNo + 1.
     */
    private var pageNo = 1
    /**
     * Set for the whole of a request and cleared in onLoaded, so scrolling cannot start a second
     * page request.
     */
    private var isLoading = false
    /**
     * Becomes false once a page returns no groups. A page-1 load sets it again from its own
     * answer.
     */
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userData = intent.getSerializableExtra(UserData::class.java.name) as UserData?
        adapter = AllTasksAdapter(this, taskList, userData)
        binding.rvAllTasks.layoutManager = LinearLayoutManager(this)
        binding.rvAllTasks.adapter = adapter
        binding.rvAllTasks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires only on a downward scroll once the last group is visible. For example,
                // with 20 groups it fires when position 19 shows.
                if (dy > 0 && !isLoading && hasMore && layoutManager.findLastVisibleItemPosition() >= taskList.size - 1) {
                    getTasks(pageNo + 1)
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { getTasks(1) }
        binding.imgFilterSearch.setOnClickListener {
            if (Utils.preventMultipleClicks()) {
                Transition.transitForResult(this, FilterActivity::class.java, REQUEST_FILTER, Bundle())
            }
        }
        getTasks(1)
    }

    override fun onResume() {
        super.onResume()
        // A reschedule made further on (task details) changes the rows.
        if (AppConfig.isRescheduleRefresh(this)) {
            AppConfig.setIsRescheduleRefresh(this, false)
            getTasks(1)
        }
    }

    private fun getTasks(page: Int) {
        isLoading = true
        // The bottom spinner is only for further pages. Page 1 uses the loading dialog or the
        // swipe spinner instead.
        if (page > 1) binding.llLoadMoreView.visibility = View.VISIBLE
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("page_no", page)
        // The filter goes out only while filterApply is set. Each empty field is passed as null
        // rather than as an empty string.
        if (CommonData.filterApply) {
            params.add("task_status", CommonData.filterTaskStatus.ifEmpty { null })
                .add("start_date", CommonData.filterStartDate.ifEmpty { null })
                .add("end_date", CommonData.filterEndDate.ifEmpty { null })
        }
        // No loading dialog for later pages, or when the pull-to-refresh spinner is already
        // showing.
        val showLoading = page == 1 && !binding.swipeRefreshLayout.isRefreshing
        RestClient.getApiInterface(this).getAllTasks(params.build().map).enqueue(object : ResponseResolver<BaseModel>(this, showLoading, true) {
            override fun success(baseModel: BaseModel) {
                // A missing result counts as no groups.
                val groups = baseModel.toResponseModel(Array<Array<Data>>::class.java) ?: arrayOf()
                // The old rows are cleared only once page 1's answer arrives, so they stay visible
                // while it loads.
                if (page == 1) taskList.clear()
                groups.forEach { taskList.add(ArrayList(it.toList())) }
                // pageNo advances only on success, so a failed page is asked for again on the next
                // scroll.
                pageNo = page
                // For example, if page 3 returns no groups, paging stops until a page-1 reload.
                hasMore = groups.isNotEmpty()
                adapter.updateList(taskList)
                onLoaded()
            }

            override fun failure(error: APIError) {
                // A failure keeps the rows, pageNo and hasMore as they were and only ends the
                // loading state.
                onLoaded()
            }
        })
    }

    private fun onLoaded() {
        isLoading = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.llLoadMoreView.visibility = View.GONE
        // The no-task image and text show only when no groups are held after the request, whether
        // it succeeded or failed.
        Utils.setVisibility(if (taskList.isEmpty()) View.VISIBLE else View.GONE, binding.ivNoTask, binding.tvNoData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The filter (its choice is in CommonData), the task details (508) and the recurring
        // rule (520) answer RESULT_OK when the list has to be read again.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_FILTER || requestCode == 508 || requestCode == 520)) {
            getTasks(1)
        }
    }

    companion object {
        private const val REQUEST_FILTER = 522
    }
}
