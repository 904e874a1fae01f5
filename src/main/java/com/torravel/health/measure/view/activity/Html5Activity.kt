/*
 * Shows a web page in a WebView, loading the URL passed as an extra or, when none is given, a
 * fixed privacy-agreement page. initData configures the WebView and installs a client that
 * intercepts two custom-scheme links, then loads the page. The title bar text and theme color are
 * set through the base activity hooks.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torravel.health.R
import com.torravel.health.base.view.activity.NotNeedLoginActivity
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.theme.SystemUtils

class Html5Activity: NotNeedLoginActivity() {

    private var webView: WebView? = null

    companion object {
        /**
         * Loaded whenever the Intent carries no URL or an empty one, as it does with the
         * one-argument getCallIntent.
         */
        val PRIVICY_URL = "http://app-h5.example/ttq_privacy_agreement.html?t=1687675484702"

        val H5_URL = "h5_url"

        fun getCallIntent(context: Context): Intent {
            return Intent(context, Html5Activity::class.java)
        }

        fun getCallIntent(context: Context, url: String): Intent {
            val intent = Intent(context, Html5Activity::class.java)
            intent.putExtra(H5_URL, url)

            return intent
        }
    }


    override fun getResId(): Int = R.layout.activity_h5

    override fun initData() {
        webView = findViewById(R.id.webView)

        // JavaScript is on, and wide viewport with overview mode fits the page to the screen
        // width; zoom works by gesture while the on-screen controls stay hidden.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true

        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.setSupportZoom(true);
        webView?.settings?.setBuiltInZoomControls(true);
        webView?.settings?.setDisplayZoomControls(false);

        // The title is the privacy string whatever URL is loaded.
        titleBar?.setTitle(context.getString(R.string.privicy))

        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                LogUtils.log("qzx", "shouldOverrideUrlLoading   url ：" + request.url)
                // Links containing the app-store marker open the download flow and return true, so
                // the WebView does not navigate. Links with the migrate marker pass the full URL
                // on, and all other links fall through to the default handling.
                if (request.url.toString().contains("vendorapp://push_app_store")) {
                    SystemUtils.goToDownloadQNPlus(this@Html5Activity)
                    return true
                }

                return if (request.url.toString().contains("vendorapp://push_migrate_page")) {
                    SystemUtils.goToMigratePage(this@Html5Activity, request.url.toString())
                    true
                } else super.shouldOverrideUrlLoading(view, request)
            }
        }

        val intent = intent
        // A missing extra becomes an empty string, so both cases take the privacy-page branch.
        val url = intent.getStringExtra(H5_URL) ?: ""
         if(TextUtils.isEmpty(url)) {
             webView?.loadUrl(PRIVICY_URL)
         } else {
             webView?.loadUrl(url)
         }
    }

    override val ctx: Context
        get() = this


    override fun initThemeColor() {
        titleBar?.initThemeColor(themeColor)
    }

}
