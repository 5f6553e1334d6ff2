/*
 * Loads the nearby agents once on open and again on each retry tap, and fills the list. The list
 * is backed by the activity's own agents and selected fields: a load replaces agents and clears
 * selected, a row tap sets selected, and proceed reads agents[selected]. Proceed either hands
 * every incoming extra plus the agent's id to the payment screen, or sends the checkout parameters
 * with that id straight to the backend. The task screen opens when the answer carries a job id,
 * and the booking-success screen opens when it does not.
 */
package com.mivalio.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivitySelectAgentsBinding
import com.mivalio.databinding.ListItemDriverBinding
import com.mivalio.models.BaseModel
import com.mivalio.models.TaskSuccessPojo
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * Lists the agents the backend offers near the task's first stop (request 509 of the task form,
 * with the task's extras). The picked agent goes on as "fleet_id": to MakePaymentActivity with
 * the same extras when payment is on, else the task is created here with that agent.
 */
class SelectAgentActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectAgentsBinding
    private lateinit var userData: UserData
    private var agents: List<Agent> = emptyList()
    /**
     * Index into agents of the picked row; -1 means none. Proceed refuses while it is negative,
     * and each load resets it so an index from an older list never points into a new one.
     */
    private var selected = -1

    /**
     * Gson row. Every parameter has a default, so Kotlin also generates a no-argument constructor;
     * keys absent from the JSON leave fleetId at 0 and the rest null.
     */
    class Agent(
        @SerializedName("fleet_id") val fleetId: Int = 0,
        @SerializedName("fleet_name") val fleetName: String? = null,
        @SerializedName("fleet_rating") val fleetRating: Double? = null,
        @SerializedName("eta") val eta: String? = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAgentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /**
         * The UserData extra is required; the cast fails when it is missing.
         */
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
        binding.rvServiceProviders.layoutManager = LinearLayoutManager(this)
        binding.rvServiceProviders.adapter = AgentAdapter()
        binding.ibBack.setOnClickListener { onBackPressed() }
        binding.tvRetry.setOnClickListener { getAgents() }
        binding.tvContinue.setOnClickListener { proceed() }
        getAgents()
    }

    /**
     * Each call sends a new request. The retry and empty-state views are hidden first, so a retry
     * starts from a clean screen.
     */
    private fun getAgents() {
        // May be absent, and then null is handed to the builder for both coordinates.
        val latLng = intent.getParcelableExtra<LatLng>(LatLng::class.java.name)
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("form_id", userData.data.formSettings[0].formId)
            .add("latitude", latLng?.latitude)
            .add("longitude", latLng?.longitude)
            .build()
        Utils.setVisibility(View.GONE, binding.tvRetry, binding.tvNoAgents, binding.ivNoAgents)
        RestClient.getApiInterface(this).getAvailableAgents(params.map)
            .enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
                override fun success(baseModel: BaseModel) {
                    // A missing or unparsable body becomes an empty list, which shows the empty
                    // state below.
                    agents = baseModel.toResponseModel(Array<Agent>::class.java)?.toList() ?: emptyList()
                    selected = -1
                    binding.rvServiceProviders.adapter!!.notifyDataSetChanged()
                    // An empty result shows the no-agents views and hides continue, so proceed
                    // cannot be reached with nothing to pick.
                    Utils.setVisibility(if (agents.isEmpty()) View.VISIBLE else View.GONE, binding.tvNoAgents, binding.ivNoAgents)
                    binding.tvContinue.visibility = if (agents.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun failure(error: APIError) {
                    // Only retry is shown; the previous agents and selection stay as they were.
                    binding.tvRetry.visibility = View.VISIBLE
                }
            })
    }

    private fun proceed() {
        if (selected < 0) {
            Utils.snackBar(this, Restring.getString(this, R.string.please_select_driver))
            return
        }
        val fleetId = agents[selected].fleetId.toString()
        if (intent.getBooleanExtra("is_payment_enabled", false)) {
            // Copies all incoming extras, so the payment screen gets everything this screen got
            // plus fleet_id.
            val bundle = Bundle(intent.extras)
            bundle.putString("fleet_id", fleetId)
            Transition.transit(this, MakePaymentActivity::class.java, bundle)
        } else {
            @Suppress("UNCHECKED_CAST")
            val params = HashMap(intent.getSerializableExtra(CheckOutActivity::class.java.name) as HashMap<String, Any>)
            params["fleet_id"] = fleetId
            RestClient.getApiInterface(this).createTaskViaVendor(params)
                .enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
                    override fun success(baseModel: BaseModel) {
                        val pojo = baseModel.toResponseModel(TaskSuccessPojo::class.java)
                        // Takes the first job id from pickups, then deliveries, then appointments.
                        // For example, with no pickups and one delivery whose jobId is 42, the
                        // result is 42; when all three lists are empty it is null.
                        val jobId = pojo?.pickups?.firstOrNull()?.jobId ?: pojo?.deliveries?.firstOrNull()?.jobId
                        ?: pojo?.appointments?.firstOrNull()?.jobId
                        val bundle = Bundle()
                        bundle.putSerializable(UserData::class.java.name, userData)
                        // With a job id, its details screen opens. Without one, the backend's
                        // message is shown on the success screen with payment marked off.
                        if (jobId != null) {
                            bundle.putInt("job_id", jobId)
                            bundle.putBoolean("is_multiple_task", false)
                            bundle.putBoolean("is_only_tracking", false)
                            bundle.putInt("from", 0)
                            Transition.transitForResult(mActivity, TaskDetailsActivity::class.java, 508, bundle, true)
                        } else {
                            bundle.putString("success_message", baseModel.message)
                            bundle.putBoolean("is_payment_enabled", false)
                            Transition.transitBookingSuccess(mActivity, bundle, false)
                        }
                    }

                    override fun failure(error: APIError) {}
                })
        }
    }

    override fun onBackPressed() {
        Transition.exit(this)
    }

    /**
     * Inner class: it reads the activity's agents and selected directly, so it has no copy to keep
     * in sync.
     */
    private inner class AgentAdapter : RecyclerView.Adapter<AgentAdapter.Holder>() {
        inner class Holder(val row: ListItemDriverBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemDriverBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = agents.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val agent = agents[position]
            holder.row.tvAgentName.text = agent.fleetName
            holder.row.tvRatings.text = agent.fleetRating?.toString() ?: ""
            holder.row.tvEta.text = agent.eta ?: ""
            Utils.setVisibility(View.GONE, holder.row.tvAgentTag, holder.row.tvAgentPrice)
            // The check mark comes only from selected, so at most one row shows it after any
            // rebind.
            holder.row.ibAgentSelect.isChecked = position == selected
            val select = View.OnClickListener {
                // The position is read when the click happens, not when the row was bound. A full
                // rebind then moves the check from the old row to the new one.
                selected = holder.adapterPosition
                notifyDataSetChanged()
            }
            holder.row.root.setOnClickListener(select)
            holder.row.ibAgentSelect.setOnClickListener(select)
        }
    }
}
