/*
 * Calling checkStatus sends one request. A final status ends the screen through answer; anything
 * else goes to pollAgain, which posts the next checkStatus on the handler after a delay until the
 * poll limit is reached. The handler and the polls counter are the shared state. answer and
 * onDestroy both clear the handler, so no check fires after the screen is gone. Back is treated as
 * giving up and still answers RESULT_OK.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.mivalio.appdata.Constants.TaskStatus
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.ActivityWaitingBinding
import com.mivalio.models.BaseModel
import com.mivalio.models.alltaskdata.Data
import com.mivalio.models.createBookingData.CreateBookingResponse
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity

/**
 * Waits for an agent to take the booked ride ("create_booking_response"), asking the backend for
 * its status every few seconds. Answers RESULT_OK with "success_message" once it is taken,
 * "failure_message" once it failed, was declined or cancelled, and "neutral_message" when nobody
 * took it in time or the user stops waiting.
 */
class WaitingActivity : BaseActivity() {

    /**
     * Bound to the main looper, so delayed checks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var booking: CreateBookingResponse? = null
    /**
     * Counts checks that ended without a final outcome, failed requests included.
     */
    private var polls = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWaitingBinding.inflate(layoutInflater).root)
        booking = intent.getParcelableExtra("create_booking_response")
        checkStatus()
    }

    private fun checkStatus() {
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("job_id", booking?.data?.jobId)
            .build()
        RestClient.getApiInterface(this).getTaskDetails(params.map).enqueue(object : ResponseResolver<BaseModel>(this, false, false) {
            override fun success(baseModel: BaseModel) {
                // Matches the booking's job by id; when it is missing, the status is null and the
                // else branch polls again.
                val task = baseModel.toResponseModel(Array<Data>::class.java)?.firstOrNull { it.jobId == booking?.data?.jobId }
                when (task?.taskStatus) {
                    TaskStatus.ASSIGNED.value, TaskStatus.ACCEPTED.value, TaskStatus.STARTED.value, TaskStatus.ARRIVED.value,
                    TaskStatus.SUCCESSFUL.value -> answer("success_message", booking?.message ?: getString(TaskStatus.ACCEPTED.passiveResourceId))
                    TaskStatus.FAILED.value, TaskStatus.DECLINED.value, TaskStatus.CANCELLED.value ->
                        answer("failure_message", getString(TaskStatus.getTaskStatusByValue(task.taskStatus).passiveResourceId))
                    else -> pollAgain()
                }
            }

            override fun failure(error: APIError) {
                // A failed request counts as one poll, like an unfinished status.
                pollAgain()
            }
        })
    }

    private fun pollAgain() {
        // Once the screen is finishing, no further check is scheduled.
        if (isFinishing) return
        // The first check runs at once, and each miss increments the counter first. The 24th miss
        // answers neutral instead of posting, so the screen makes 24 checks with 23 waits of 5000
        // ms, about 115 s plus request time.
        if (++polls >= MAX_POLLS) answer("neutral_message", "") else handler.postDelayed({ checkStatus() }, POLL_MILLIS)
    }

    private fun answer(key: String, message: String) {
        // Drops any pending check so none runs after the result is set.
        handler.removeCallbacksAndMessages(null)
        setResult(RESULT_OK, Intent().putExtra(key, message))
        finish()
    }

    override fun onBackPressed() {
        answer("neutral_message", "")
    }

    override fun onDestroy() {
        // Also cancels a pending check when the screen is destroyed without going through answer.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val POLL_MILLIS = 5000L
        private const val MAX_POLLS = 24
    }
}
