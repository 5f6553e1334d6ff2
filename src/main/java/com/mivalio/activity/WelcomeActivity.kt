/*
 * Welcome screen that reads a UserData object from its launching intent and offers two actions. A
 * demo button requests super categories through CommonAPIUtils with that user data, and a link
 * opens WebViewActivity on a booking page. System back is disabled.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener

import com.mivalio.R
import com.mivalio.databinding.ActivityWelcomeScreenBinding
import com.mivalio.models.userdata.UserData
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.CommonAPIUtils
import com.mivalio.utility.Utils

class WelcomeActivity : BaseActivity(), OnClickListener {

    private var userData: UserData? = null
    private lateinit var binding: ActivityWelcomeScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // The !! throws if the activity starts without extras. The object is looked up under the
        // UserData class name, so callers must store it under that key.
        userData = intent.extras!!.getSerializable(UserData::class.java.name) as UserData?
    }

    private fun init() {
        Utils.setOnClickListener(
            this,
            binding.btnDemo,
            binding.tvDemoCallViaCalendly
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnDemo -> {
                // userData may be null here if the extras lacked that key.
                CommonAPIUtils.getSuperCategories(userData, this, true, true)
            }
            R.id.tvDemoCallViaCalendly -> {
                val intent = Intent(this, WebViewActivity::class.java)
                // No isTNC extra is put, so WebViewActivity treats this value as an address to
                // load rather than as HTML.
                intent.putExtra("url_webview", "https://calendly.com/login")
                intent.putExtra("header_webview", "Calendly")
                startActivity(intent)
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    /**
     * The empty body never calls super, so pressing back leaves this screen open.
     */
    override fun onBackPressed() {
    }
}
