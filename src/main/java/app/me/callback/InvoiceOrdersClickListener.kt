/*
 * Opens the order detail screen with the invoice's order rows when the orders entry on
 * WriteInvoiceDetailActivity is tapped.
 */
package app.me.callback

import android.os.Bundle
import android.view.View
import com.torretec.feeclouds.lite.me.activity.OrderDetailActivity
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceDetailActivity

class InvoiceOrdersClickListener(val activity: WriteInvoiceDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The receiving screen must read the rows under this same key.
        val bundle = Bundle().apply {
            // putSerializable needs orderRows to have a Serializable type. The rows are read at
            // tap time, so the bundle holds whatever the activity has then.
            putSerializable(
                "bundle_key",
                activity.orderRows
            )
        }
        // The order rows are passed in the bundle under that key.
        OrderDetailActivity.start(activity, true, bundle)
    }
}
