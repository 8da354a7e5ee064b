/*
 * WebChromeClient whose progress callback has an empty body, so progress updates are ignored.
 */
package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient
    :WebChromeClient()
{

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }
}
