package com.mivalio.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.adapter.AdapterOffering
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityMultipleWorkflowBinding
import com.mivalio.databinding.ListOfferingsBinding
import com.mivalio.models.userdata.Datum
import com.mivalio.models.userdata.UserData
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.CommonAPIUtils
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * Home of an account with several workflows: one AdapterOffering row per form, titled by its
 * workflow. A tap opens the tapped form's home (the catalogue for an N-level form, else the task
 * form), with the tapped form first in the user's forms; it comes back here on back. A booking's success_message is shown.
 */
class MultipleWorkflowActivity : BaseActivity() {
    private lateinit var binding: ActivityMultipleWorkflowBinding
    private lateinit var userData: UserData
    private lateinit var forms: List<Datum>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultipleWorkflowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
        forms = ArrayList(userData.data.formSettings)
        binding.tvHeading.text = Restring.getString(this, R.string.pick_a_offering)
        Utils.setVisibility(View.GONE, binding.viewPager, binding.dotsIndicator, binding.rvCategoriesList)
        binding.ibBack.setOnClickListener { Transition.exit(this) }
        // AdapterOffering only inflates the rows; each row gets its title and tap here.
        binding.rcOffering.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = binding.rcOffering.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                ListOfferingsBinding.bind(view).txtTitle.text = formTitle(forms[position])
                view.setOnClickListener { openForm(forms[position]) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        binding.rcOffering.layoutManager = LinearLayoutManager(this)
        binding.rcOffering.adapter = AdapterOffering(this, forms, userData)
        intent.getStringExtra("success_message")?.let { Utils.snackbarSuccess(this, it, binding.rcOffering) }
    }

    /** Workflow 0 pickup and delivery, 1/2 appointment, 3 pickup, 4 delivery. */
    private fun formTitle(form: Datum): String = when (form.workFlow) {
        0 -> Restring.getString(this, R.string.pick_up) + " & " + Restring.getString(this, R.string.delivery)
        1, 2 -> Restring.getString(this, R.string.appointment_text)
        3 -> Restring.getString(this, R.string.pick_up)
        else -> Restring.getString(this, R.string.delivery)
    }

    private fun openForm(form: Datum) {
        val formSettings = userData.data.formSettings
        formSettings.clear()
        formSettings.add(form)
        formSettings.addAll(forms.filter { it !== form })
        // The catalogue loads the tapped form's tree, not one kept from another form.
        Dependencies.setNLevelData(null)
        val bundle = Bundle()
        bundle.putSerializable(UserData::class.java.name, userData)
        Transition.startActivity(this, CommonAPIUtils.homeActivity(listOf(form)), bundle, true)
    }
}
