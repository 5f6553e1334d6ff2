/*
 * Shows either a web address or an HTML string, both passed as intent extras, in a WebView and
 * reports back to the caller with a result Intent whose boolean extra "hitFetchMerchantCard" says
 * whether the card flow succeeded. onCreate reads the extras, configures the WebView and loads the
 * content. The inner client then watches every navigation: it finishes with true when an address
 * contains "success", and when one contains "error" it shows an alert that finishes with false.
 * The back button and system back both finish with false. A progress dialog is shown at each page
 * start and dismissed when the page finishes.
 */
package com.mivalio.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivalio.R
import com.mivalio.appdata.Keys
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.ProgressDialog
import com.mivalio.utility.Log
import com.mivalio.utility.Utils

class WebViewActivity : AppCompatActivity(), Keys.Extras, OnClickListener {
    private var url: String? = ""
    private var headerString: String? = ""
    private var isTNC = false
    private var mActivity: Activity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        mActivity = this
        if (intent != null) {
            // A missing extra becomes an empty string, so the blank check below skips loading
            // entirely.
            url = intent.getStringExtra("url_webview") ?: ""
            headerString = intent.getStringExtra("header_webview")
            isTNC = intent.getBooleanExtra("isTNC", false)
        }
        Log.e("URL", "" + url)
        Utils.setOnClickListener(this, findViewById(R.id.llBack))
        (findViewById<View>(R.id.tvHeading) as TextView).text = headerString ?: ""
        val wvWebsite = findViewById<View>(R.id.wvWebsite) as WebView
        // Setting this client routes every in-page navigation through MyWebViewClient, where the
        // success and error markers are checked.
        wvWebsite.webViewClient = MyWebViewClient()
        wvWebsite.webChromeClient = WebChromeClient()
        wvWebsite.settings.loadsImagesAutomatically = true
        wvWebsite.settings.javaScriptEnabled = true
        wvWebsite.settings.domStorageEnabled = true
        wvWebsite.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // For terms and conditions the extra holds HTML content instead of an address
        if (url.isNullOrBlank().not())
            url?.let {
                if (isTNC) wvWebsite.loadDataWithBaseURL(
                    null, it,
                    "text/html", "utf-8", null
                )
                else wvWebsite.loadUrl(it)
            }
    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Both overloads return true, so the WebView never continues a navigation on its own; the
         * address is instead loaded explicitly with view.loadUrl before the markers are checked.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            // Dial links are handed to a chooser for ACTION_DIAL rather than loaded in the view.
            if (url.startsWith("tel:")) {
                val number = Utils.extractNumber(request.url.toString())
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(number))
                startActivity(Intent.createChooser(callIntent, "OPEN WITH"))
            } else {
                view.loadUrl(request.url.toString())
                Log.e("URL", "" + request.url.toString())
                // This is a plain substring test on the whole address, so "success" anywhere, such
                // as in a query string, matches. It is tested before "error", so an address
                // containing both counts as success.
                if (request.url.toString().contains("success")) {
                    val bundle = Bundle()
                    bundle.putBoolean("hitFetchMerchantCard", true)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (request.url.toString().contains("error")) {
                    // Nothing is set until the alert's listener runs, so the activity stays open
                    // until the user responds.
                    AlertDialog.Builder(mActivity)
                        .message(getString(R.string.card_cannot_be_added))
                        .listener { _, _ ->
                            val bundle = Bundle()
                            bundle.putBoolean("hitFetchMerchantCard", false)
                            val intent = Intent()
                            intent.putExtras(bundle)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        .build()
                        .show()
                }
            }
            return true
        }

        /**
         * This is the string-based overload used by older platforms. It has the same success and
         * error handling but no dial branch.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            Log.e("URL", "" + url)
            if (url.contains("success")) {
                val bundle = Bundle()
                bundle.putBoolean("hitFetchMerchantCard", true)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (url.contains("error")) {
                AlertDialog.Builder(mActivity)
                    .message(getString(R.string.card_cannot_be_added))
                    .listener { _, _ ->
                        val bundle = Bundle()
                        bundle.putBoolean("hitFetchMerchantCard", false)
                        val intent = Intent()
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    .build()
                    .show()
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Skips dismissal once finish has already been called from the success path.
            if (!isFinishing) {
                ProgressDialog.dismiss()
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // This runs on every page start, including each address loaded from
            // shouldOverrideUrlLoading.
            ProgressDialog.show(mActivity)
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onClick(view: View) {
        // Taps are ignored whenever this guard returns false.
        if (!Utils.preventMultipleClicks()) {
            return
        }
        when (view.id) {
            R.id.llBack -> {
                val bundle = Bundle()
                bundle.putBoolean("hitFetchMerchantCard", false)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The result is set before super.onBackPressed so it is already attached when the activity
     * finishes.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putBoolean("hitFetchMerchantCard", false)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }
}
