/*
 * Opens InvoiceHistoryActivity on click. The success screen is not finished, so going back from
 * the history returns to it.
 */
package app.me.callback

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.me.activity.InvoiceHistoryActivity
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceSuccessActivity

class InvoiceSuccessHistoryListener(private val activity: WriteInvoiceSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, InvoiceHistoryActivity::class.java))
    }
}
