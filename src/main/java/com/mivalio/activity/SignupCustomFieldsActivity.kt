/*
 * Every step works on one items list: the adapter summarises it, renderFields builds editors for
 * it, and missingField and submitFields check and send it. The continue button is two-staged:
 * while the summary list is visible it swaps to the editors, and after that it submits. A
 * successful submit replaces and saves the account data. The new registration status then either
 * loads the home categories or switches to the review panel.
 */
package com.mivalio.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivalio.R
import com.mivalio.adapters.SignupCustomFieldsAdapter
import com.mivalio.appdata.AppManager
import com.mivalio.databinding.ActivitySignupCustomFieldBinding
import com.mivalio.dialog.OptionsDialog
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.CommonAPIUtils
import com.mivalio.utility.Utils

/**
 * Opened by the launcher while the account's registration is pending (status 2-6, 8): first the
 * list of the sign-up fields needed, then (continue) the fields themselves, checked and sent.
 * An account that is complete (status 1) goes on to its home; otherwise, or with nothing to fill,
 * the screen says the account is being reviewed.
 */
class SignupCustomFieldsActivity : SignupFieldsHostActivity() {
    private lateinit var binding: ActivitySignupCustomFieldBinding
    private lateinit var userData: UserData
    private lateinit var items: List<Item>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupCustomFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
        // A missing template becomes an empty list, which leads straight to the review panel
        // below.
        items = userData.data.signupTemplateData ?: arrayListOf()
        binding.rvCustomFields.layoutManager = LinearLayoutManager(this)
        binding.rvCustomFields.adapter = SignupCustomFieldsAdapter(this, items, userData)
        binding.tvLogout.setOnClickListener { logout() }
        binding.vReviewScreen.btnLogout.setOnClickListener { logout() }
        binding.btnContinue.setOnClickListener {
            // The summary list's visibility marks the stage: showFields hides it, so every later
            // tap submits.
            if (binding.rvCustomFields.visibility == View.VISIBLE) showFields() else submit()
        }
        // With no field to show there is nothing to fill, so the review panel replaces the form at
        // once.
        if (items.none { it.isShow }) showReview()
    }

    private fun showFields() {
        Utils.setVisibility(View.GONE, binding.tvRequiredCustomField, binding.rvCustomFields)
        // Runs only once, because the list it follows is hidden afterwards; calling it again would
        // append a second set of editors.
        renderFields(items, binding.llCustomFields)
    }

    private fun submit() {
        val error = missingField(items)
        if (error != null) {
            Utils.snackBar(this, error)
            return
        }
        submitFields(items) { data ->
            userData.data = data
            Utils.saveUserInfo(this, userData)
            // Only status 1 goes on to the categories; any other status returned shows the review
            // panel.
            if (data.vendorDetails.registrationStatus == 1) CommonAPIUtils.getSuperCategories(userData, this, true, true)
            else showReview()
        }
    }

    private fun showReview() {
        // The form, scroll area and buttons are all hidden, leaving the review panel's logout as
        // the only action.
        Utils.setVisibility(View.GONE, binding.rlEnterInformation, binding.swScrollView, binding.llBottomButtons)
        binding.vReviewScreen.root.visibility = View.VISIBLE
    }

    private fun logout() {
        OptionsDialog.Builder(this).message(R.string.sure_to_logout).listener(object : OptionsDialog.Listener {
            override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                AppManager.getInstance().logoutCallback(this@SignupCustomFieldsActivity)
            }

            override fun performNegativeAction(purpose: Int, backpack: Bundle?) {}
        }).build().show()
    }
}
