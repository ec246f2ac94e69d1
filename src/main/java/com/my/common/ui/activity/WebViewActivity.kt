/*
 * Hosts a single WebView and loads the URL passed in the intent extra. The companion builds page
 * URLs on one fixed site root and can start the screen from any context.
 */
package com.my.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows one web page (policies, terms) in a WebView.
 */
class WebViewActivity : Activity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        // With a WebViewClient set, links open inside this view instead of in an external browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A missing URL extra leaves the page blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        private const val SITE = "https://www.appserver.example/"

        fun getPolicyUrl() = SITE + "policy.html"

        fun getPrivacyUrl() = SITE + "privacy.html"

        fun getUseUrl() = SITE + "terms.html"

        fun getUserAgreementUrl() = SITE + "agreement.html"

        fun launch(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun start(context: Context, url: String) = launch(context, url)
    }
}
