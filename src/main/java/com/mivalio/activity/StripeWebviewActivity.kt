/*
 * Shows a payment authorization page built from an HTML string passed in the intent, then reports
 * the outcome to the caller. MyWebViewClient loads every link the page follows by hand, and
 * responseHandle checks the status query parameter of each one. A status of succeeded or error
 * finishes with RESULT_OK and a success boolean, while any other value keeps browsing. Leaving
 * through the back control or the back key finishes with RESULT_CANCELED, and a progress dialog
 * covers each page load.
 */
package com.mivalio.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivalio.R
import com.mivalio.appdata.Keys
import com.mivalio.appdata.Restring
import com.mivalio.dialog.ProgressDialog
import com.mivalio.utility.Utils

class StripeWebviewActivity : AppCompatActivity(), Keys.Extras, View.OnClickListener {

    /**
     * Holds HTML markup from the stripe_data extra, which is loaded as page content. It stays
     * empty when the extra is missing.
     */
    private var urlData = ""
    private var headerString: String? = null
    private lateinit var mActivity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        mActivity = this@StripeWebviewActivity

        if (intent != null) {
            urlData = intent.getStringExtra("stripe_data") ?: ""
            headerString = Restring.getString(this, R.string.stripe)
        }

        Utils.setOnClickListener(this, findViewById<View>(R.id.llBack))
        findViewById<TextView>(R.id.tvHeading).text = headerString
        // JavaScript and DOM storage are turned on so the page's scripts can run. The markup is
        // loaded with a null base URL.
        findViewById<WebView>(R.id.wvWebsite).apply {
            this.webViewClient = MyWebViewClient()
            this.webChromeClient = WebChromeClient()
            this.settings.loadsImagesAutomatically = true
            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true
            this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        }.loadDataWithBaseURL(null, urlData, "text/html", "utf-8", null)
    }

    override fun onClick(v: View) {
        // Clicks are dropped whenever Utils.preventMultipleClicks returns false.
        if (!Utils.preventMultipleClicks()) {
            return
        }
        if (v.id == R.id.llBack) {
            val bundle = Bundle()
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        val bundle = Bundle()
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
        finish()
    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning true after loading the URL itself keeps the navigation in this WebView while
         * still letting responseHandle inspect each address. The string overload below does the
         * same.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            val uri = Uri.parse(request.url.toString())
            responseHandle(request.url.toString(), uri)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            val uri = Uri.parse(url)
            responseHandle(url, uri)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Skipped once the activity is finishing, since responseHandle may already have called
            // finish during the load.
            if (!this@StripeWebviewActivity.isFinishing) {
                ProgressDialog.dismiss()
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            ProgressDialog.show(mActivity)
            super.onPageStarted(view, url, favicon)
        }
    }

    private fun responseHandle(url: String, uri: Uri) {
        val status = uri.getQueryParameter("status")
        // The match ignores case, so SUCCEEDED also counts. The full URL goes back as url_data.
        if (status != null && status.equals("succeeded", ignoreCase = true)) {
            val bundle = Bundle().apply {
                putString("url_data", url)
            }
            val intent = Intent()
            bundle.putBoolean("is_stripe_auth_success", true)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        } else if (status != null && status.equals("error", ignoreCase = true)) {
            val bundle = Bundle()
            val intent = Intent()
            bundle.putBoolean("is_stripe_auth_success", false)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
