/*
 * Closes the invoice success screen when the view this listener is set on is clicked.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceSuccessActivity

class InvoiceSuccessBackListener(private val activity: WriteInvoiceSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
