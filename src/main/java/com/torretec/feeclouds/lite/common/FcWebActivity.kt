/*
 * Shows a web page whose address and title arrive as intent extras, which launch puts in and
 * initView reads. initView sets the title bar, shows a layer view only when getNetworkType returns
 * -1, and stores the url. onResume then configures the WebView and loads that url each time the
 * screen resumes. Back presses go through a delayed executor to WebBackRunnable, which reaches the
 * default back handling through the companion's invokeSuperOnBackPressed. onDestroy detaches the
 * WebView and tears it down.
 */
package com.torretec.feeclouds.lite.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.getNetworkType
import app.net.client.ThreadPool
import app.web.PlainWebViewClient
import app.web.ProgressWebChromeClient
import app.web.WebBackRunnable
import com.torretec.feeclouds.lite.R

/** WebView activity that shows a [url] with a configured [title]. */
class FcWebActivity : BaseTitleActivity() {
    var url = ""

    var title = ""

    override fun initView() {
        title = intent.getStringExtra("web_title") ?: ""
        setCommonTitle(true, title)

        findViewById<View>(ViewIds.actLayerView).let {
            it.visibility = if (getNetworkType() != -1) View.GONE else View.VISIBLE
        }

        // Throws if the web_url extra is absent; launch always supplies it, so start this activity
        // through launch.
        url = intent.getStringExtra("web_url")!!
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // Pages can be inspected from a desktop browser only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        findViewById<WebView>(ViewIds.webView)
                .apply {
                    val webSettings = settings
                    webSettings.javaScriptEnabled = true

                    // 启用 DOM 存储 API
                    webSettings.domStorageEnabled = true

                    webSettings.allowFileAccess = true

                    // Mixed-content mode exists only from Lollipop, so older devices keep their
                    // default behaviour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // 设置混合模式，https 页面不加载 http 资源
                        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }

                    webViewClient = PlainWebViewClient()
                    webChromeClient = ProgressWebChromeClient()
                }
    }

    private fun goBackDelayed() {
        ThreadPool.delayedExecutor.execute(WebBackRunnable(this))
    }

    override fun getLayoutId() = R.layout.activity_webview

    override fun onBackPressed() {
        // WebBackRunnable is queued on the delayed executor; it walks back through the page
        // history and runs the normal back handling only when none remains.
        goBackDelayed()
    }

    private fun superBack() = super.onBackPressed()

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(ViewIds.webView)
        (webView.parent as ViewGroup).removeView(webView)
        webView.apply {
            this.stopLoading()
            loadUrl(null)
            this.clearHistory()
            this.removeAllViews()
            this.pauseTimers()
            clearCache(true)
            settings.javaScriptEnabled = false
            this.tag = null
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the settings are reapplied and the page reloads from url
        // whenever the user returns to the screen.
        configureWebView()
        findViewById<WebView>(ViewIds.webView).loadUrl(url)
    }

    companion object {
        /**
         * Lets code outside the class reach the default back handling, which superBack keeps
         * private.
         */
        fun invokeSuperOnBackPressed(activity: FcWebActivity) = activity.superBack()

        /** Convenience launcher for FcWebActivity. */
        fun launch(
            context: Context?,
            url: String,
            title: String
        ) {
            // A null context makes this a no-op.
            context?.startActivity(
                Intent(context, FcWebActivity::class.java).apply {
                    putExtra("web_url", url)
                    putExtra("web_title", title)
                }
            )
        }
    }
}
