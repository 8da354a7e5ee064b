/*
 * Sends taps on the invoice form's submit button to WriteInvoiceNextActivity.submitInvoice.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Submits using the values the invoice watchers last stored.
 */
class InvoiceSubmitClickListener(val activity: WriteInvoiceNextActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.submitInvoice()
    }
}
