package com.mivalio.activity

import android.os.Bundle
import com.mivalio.databinding.ActivityOtpBinding
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition

/**
 * The phone verification screen the launcher opens (with the UserData) for an unverified phone
 * when the configuration requires an OTP.
 */
class OTPActivity : BaseActivity() {
    private lateinit var binding: ActivityOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener { Transition.exit(this) }
    }
}
