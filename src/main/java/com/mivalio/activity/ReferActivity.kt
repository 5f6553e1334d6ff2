package com.mivalio.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.mivalio.R
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityReferBinding
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * The referral screen of the side menu: the configuration's referral image. The account carries
 * no referral code, so the code box and the share buttons stay hidden and the message says so.
 */
class ReferActivity : BaseActivity() {
    private lateinit var binding: ActivityReferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val image = AppConfig.getReferralImage(this)
        if (!Utils.isEmpty(image)) Glide.with(this).load(image).into(binding.ivReferImage)
        binding.tvReferMessage.text = Restring.getString(this, R.string.sorry_you_dont_have_any_referral_code)
        Utils.setVisibility(View.GONE, binding.tvReferalCode, binding.tvHowItWorks, binding.llShareButtons)
        binding.ibBack.setOnClickListener { Transition.exit(this) }
    }
}
