/*
 * Shows a full-screen WebView that runs JavaScript and opens the URL extra, sending the referer
 * extra as the Referer header.
 */
package com.xqhy.gamesdk.ui.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.mvp.BaseActivity

/**
 * Loads the WeChat pay page given by the order request, with its Referer header.
 */
class WechatPayWebActivity : BaseActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // The URL extra must be present or !! throws; the keys URL and referer are case-sensitive
        // and must match the sender's.
        webView.loadUrl(intent.getStringExtra("URL")!!, mapOf("Referer" to intent.getStringExtra("referer")))
    }
}
