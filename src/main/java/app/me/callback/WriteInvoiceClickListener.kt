/*
 * Opens the invoice form from the order detail screen when its write-invoice control is tapped.
 */
package app.me.callback

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.me.activity.OrderDetailActivity
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceActivity

class WriteInvoiceClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    /**
     * This is a plain explicit intent, so the form starts with no order data attached.
     */
    override fun onClick(v: View) {
        // Opens the invoice form with no extras; this screen stays open.
        activity.startActivity(Intent(activity, WriteInvoiceActivity::class.java))
    }
}
