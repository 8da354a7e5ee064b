/*
 * Handles back navigation: it goes back in the webView history when possible, and otherwise calls
 * FcWebActivity.invokeSuperOnBackPressed, unless the activity is already finishing.
 */
package app.web

import android.webkit.WebView
import com.torretec.feeclouds.lite.common.FcWebActivity
import com.torretec.feeclouds.lite.R.id as ViewIds

class WebBackRunnable(val activity: FcWebActivity) : Runnable {
    override fun run() {
        activity.run {
            if (findViewById<WebView>(ViewIds.webView).canGoBack()) {
                findViewById<WebView>(ViewIds.webView).goBack()
            } else {
                if (!activity.isFinishing)
                    FcWebActivity.invokeSuperOnBackPressed(activity)
            }
        }

    }
}
