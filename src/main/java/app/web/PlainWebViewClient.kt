package app.web

import android.webkit.WebViewClient

/**
 * WebViewClient subclass that adds no overrides, so it keeps the default behaviour.
 */
class PlainWebViewClient : WebViewClient()
