/*
 * Edits the account's sign-up template fields using the helpers inherited from
 * SignupFieldsHostActivity. renderFields draws the items into rlAdditionItems, missingField checks
 * them, and submitFields sends them. On success the new data is stored into the UserData, saved,
 * and returned to the caller as the result.
 */
package com.mivalio.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityMoreInfoBinding
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * The account's sign-up fields, opened from the profile: edited, checked and sent like on the
 * sign-up screen; returns RESULT_OK with the updated UserData.
 */
class MoreInfoActivity : SignupFieldsHostActivity() {
    private lateinit var binding: ActivityMoreInfoBinding
    private lateinit var userData: UserData
    private lateinit var items: List<Item>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A non-null cast, so this screen needs the UserData extra to start.
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
        // A null template becomes an empty list, so nothing is rendered and nothing is required.
        items = userData.data.signupTemplateData ?: arrayListOf()
        binding.vMoreInfo.tvHeading.text = Restring.getString(this, R.string.more_information)
        binding.vMoreInfo.headerOption.visibility = View.GONE
        binding.vMoreInfo.ibBack.setOnClickListener { Transition.exit(this) }
        renderFields(items, binding.rlAdditionItems)
        binding.btnSubmit.setOnClickListener {
            // Returns a message for the first problem found, or null when every field passes. The
            // fields are only submitted after this check.
            val error = missingField(items)
            if (error != null) {
                Utils.snackBar(this, error)
                return@setOnClickListener
            }
            // The callback receives the server's data. That data replaces userData.data, is
            // persisted, and goes back in the result intent.
            submitFields(items) { data ->
                userData.data = data
                Utils.saveUserInfo(this, userData)
                setResult(Activity.RESULT_OK, Intent().putExtra(UserData::class.java.name, userData))
                Transition.exit(this)
            }
        }
    }
}
