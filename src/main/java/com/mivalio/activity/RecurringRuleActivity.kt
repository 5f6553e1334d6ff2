/*
 * Lists and edits the projected dates of one recurring rule, found by the recurring_id taken from
 * the current_task extra. params() builds a fresh request base and call() enqueues with progress
 * and runs the success block only. The adapter reports the checked count through onCountChanged
 * and the checked dates through deleteTask. DialogWithListAndRadioButton then calls
 * apiAddExceptions, while a tap on a removed date calls apiRemoveException. Any change marks
 * RESULT_OK and reloads the dates. Deleting the rule finishes the screen.
 */
package com.mivalio.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mivalio.R
import com.mivalio.adapters.RecurringRuleTaskAdapter
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityRecurringRuleBinding
import com.mivalio.dialog.DialogWithListAndRadioButton
import com.mivalio.dialog.OptionsDialog
import com.mivalio.listener.OnCountChange
import com.mivalio.listener.OnDisableSelectedListener
import com.mivalio.listener.OnItemSelectedListener
import com.mivalio.models.BaseModel
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.recurringRulesModel.ProjectedTask
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Utils

import org.json.JSONArray

import retrofit2.Call

/**
 * The projected dates of a task's recurring rule. Checked dates are disabled or cancelled (the
 * choice of DialogWithListAndRadioButton), a removed date is restored by a tap, and the rule can
 * be deleted. Answers RESULT_OK once the rule was changed.
 */
class RecurringRuleActivity : BaseActivity(), OnCountChange, OnItemSelectedListener, OnDisableSelectedListener {

    private lateinit var binding: ActivityRecurringRuleBinding
    private lateinit var adapter: RecurringRuleTaskAdapter
    /**
     * Null when the extra is absent or has no recurring id; it is sent as is in every request.
     */
    private var recurringId: String? = null
    /**
     * Filled only by deleteTask and emptied when the checked count drops to 0.
     */
    private val selectedDates = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecurringRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recurringId = (intent.getSerializableExtra("current_task") as Data?)?.recurringId
        binding.recurringHeader.tvHeading.text = Restring.getString(this, R.string.recurring_rule)
        binding.recurringHeader.ibBack.setOnClickListener { onBackPressed() }
        // Starts empty and is filled by getProjectedDates. This activity serves as both the count
        // and the selection listener.
        adapter = RecurringRuleTaskAdapter(ArrayList(), this, this)
        binding.rvRecurringTask.layoutManager = LinearLayoutManager(this)
        binding.rvRecurringTask.adapter = adapter
        binding.tvCancelSelected.setOnClickListener {
            // The dialog opens only with at least one checked date. onCountChanged dims the button
            // to 0.5 alpha otherwise.
            if (selectedDates.isNotEmpty()) {
                DialogWithListAndRadioButton.with(this).show(Restring.getString(this, R.string.cancel_tasks), this)
            }
        }
        binding.tvDeleteRule.setOnClickListener {
            OptionsDialog.Builder(this).message(R.string.are_you_sure_delete_rule).listener(object : OptionsDialog.Listener {
                override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                    val activity = this@RecurringRuleActivity
                    // On success the result is set, a toast is shown and the screen finishes. On
                    // failure it stays open.
                    call(RestClient.getApiInterface(activity).deleteRecurringRule(params().build().map)) {
                        setResult(RESULT_OK)
                        Utils.toast(activity, Restring.getString(activity, R.string.this_rule_has_been_deleted))
                        finish()
                    }
                }

                override fun performNegativeAction(purpose: Int, backpack: Bundle?) {}
            }).build().show()
        }
        getProjectedDates()
    }

    /**
     * Returns a new builder on each call, so fields added for one request, such as date or dates,
     * do not carry into the next.
     */
    private fun params() = CommonParams.Builder()
        .add("access_token", Dependencies.getAccessToken(this))
        .add("app_device_type", Dependencies.getDeviceType(this))
        .add("recurring_id", recurringId)

    /**
     * Failures run no callback here, so the list and the result stay as they were.
     */
    private fun call(call: Call<BaseModel>, onSuccess: (BaseModel) -> Unit) {
        call.enqueue(object : ResponseResolver<BaseModel>(this, true, true) {
            override fun success(baseModel: BaseModel) = onSuccess(baseModel)

            override fun failure(error: APIError) {}
        })
    }

    private fun getProjectedDates() {
        call(RestClient.getApiInterface(this).getRecurringRuleDates(params().build().map)) {
            // A response that cannot be mapped is treated as no dates and shows the empty state.
            val dates = ArrayList(it.toResponseModel(Array<ProjectedTask>::class.java)?.toList() ?: listOf())
            adapter.updateAdapter(dates)
            binding.tvNoData.visibility = if (dates.isEmpty()) View.VISIBLE else View.GONE
            binding.rvRecurringTask.visibility = if (dates.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun onRuleChanged() {
        // The result is set before reloading, so the caller learns of the change even if the
        // reload fails.
        setResult(RESULT_OK)
        getProjectedDates()
    }

    override fun onCountChanged(count: Int) {
        // A count of 0 clears the stored dates, so an emptied selection cannot be sent later.
        if (count == 0) selectedDates.clear()
        binding.tvCancelSelected.alpha = if (count > 0) 1f else 0.5f
    }

    /**
     * Replaces rather than appends, so the adapter's latest list is the one sent.
     */
    override fun deleteTask(list: ArrayList<String>) {
        selectedDates.clear()
        selectedDates.addAll(list)
    }

    override fun apiRemoveException(date: String) {
        // Sends one date to restore it into the rule.
        call(RestClient.getApiInterface(this).removeRecurringException(params().add("date", date).build().map)) { onRuleChanged() }
    }

    /**
     * isDisable: the checked dates are only skipped; otherwise their tasks are cancelled too.
     */
    override fun apiAddExceptions(isDisable: Boolean) {
        // The checked dates go as one JSON array; two checked dates make a two-element array.
        // is_disable is sent as 1 or 0.
        val params = params().add("dates", JSONArray(selectedDates)).add("is_disable", if (isDisable) 1 else 0)
        call(RestClient.getApiInterface(this).addRecurringExceptions(params.build().map)) { onRuleChanged() }
    }
}
