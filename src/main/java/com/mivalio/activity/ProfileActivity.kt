/*
 * Shows the vendor's name, e-mail and phone in disabled fields, with the edit, image and language
 * buttons hidden. A RESULT_OK from MoreInfoActivity (request 1) replaces userData. The back button
 * and the header's back both go through onBackPressed, so changes made in MoreInfoActivity reach
 * the caller only this way.
 */
package com.mivalio.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityProfileBinding
import com.mivalio.models.userdata.UserData
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * The user's name, e-mail and phone (read only). Change password opens ChangePasswordActivity;
 * more information opens the sign-up fields (MoreInfoActivity) when the account has any. Back
 * returns RESULT_OK with the UserData (request 512 of the home form).
 */
class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    private lateinit var userData: UserData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A non-null cast, so the screen needs the UserData extra.
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
        binding.activityProfileHeader.tvHeading.text = Restring.getString(this, R.string.my_profile)
        binding.activityProfileHeader.headerOption.visibility = View.GONE
        Utils.setVisibility(View.GONE, binding.btnEditProfile, binding.ivAddImage, binding.btnChangeLanguage)
        setData()
        // Routed through onBackPressed instead of Transition.exit so the result is always set.
        binding.activityProfileHeader.ibBack.setOnClickListener { onBackPressed() }
        binding.btnChangePassword.setOnClickListener { Transition.transit(this, ChangePasswordActivity::class.java, null) }
        binding.tvMoreInfo.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(UserData::class.java.name, userData)
            // Request code 1 is the one onActivityResult checks.
            Transition.transitForResult(this, MoreInfoActivity::class.java, 1, bundle)
        }
    }

    private fun setData() {
        val vendor = userData.data!!.vendorDetails!!
        // Empty name parts are dropped before joining. A first name with an empty last name gives
        // just the first name, with no trailing space.
        binding.etName.setText(listOf(vendor.firstName, vendor.lastName).filter { !Utils.isEmpty(it) }.joinToString(" "))
        binding.etEmail.setText(vendor.email)
        binding.tvCountryCode.setFullNumber(vendor.phoneNo)
        // Element 1 of the split is the number without its country code. The picker above receives
        // the full number.
        binding.etPhone.setText(Utils.splitNumberByCode(this, vendor.phoneNo)[1])
        Utils.setEnabled(false, binding.etName, binding.etEmail, binding.etPhone, binding.tvCountryCode)
        // Evaluated only in setData, so it reflects the UserData as it was when the screen opened.
        binding.tvMoreInfo.visibility = if (Utils.isEmpty(userData.data!!.signupTemplateData)) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Replaces the whole UserData. setData is not run again, so the fields keep their
            // values.
            userData = data.getSerializableExtra(UserData::class.java.name) as UserData
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(UserData::class.java.name, userData)
        // Always RESULT_OK, even when nothing changed.
        setResult(Activity.RESULT_OK, intent)
        Transition.exit(this)
    }
}
