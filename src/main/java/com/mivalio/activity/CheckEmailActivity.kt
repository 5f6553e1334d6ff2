package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.mivalio.databinding.ActivityCheckEmailBinding
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Utils

/**
 * The e-mail screen a new install reaches. Forgot password opens ForgotPasswordActivity with the
 * typed e-mail, the field shared as "activity_email_transition" (so from_screen 1 returns through
 * finishAfterTransition).
 */
class CheckEmailActivity : BaseActivity() {
    private lateinit var binding: ActivityCheckEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtEmail.transitionName = "activity_email_transition"
        binding.tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            intent.putExtra("email_or_phone", Utils.get(binding.edtEmail))
            intent.putExtra("from_screen", 1)
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.edtEmail, "activity_email_transition").toBundle())
        }
    }
}
