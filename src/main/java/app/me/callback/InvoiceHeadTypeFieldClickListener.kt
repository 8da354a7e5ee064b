/*
 * Opens the invoice head-type dialog on WriteInvoiceNextActivity when the head-type field is
 * tapped.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Opens the head-type dialog from its field; InvoiceHeadTypeRowClickListener does the same.
 */
class InvoiceHeadTypeFieldClickListener(val activity: WriteInvoiceNextActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showHeadTypeDialog()
    }
}
