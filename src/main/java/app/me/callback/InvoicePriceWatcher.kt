/*
 * Keeps WriteInvoiceNextActivity.orderPrice equal to the price field's whole text on every change;
 * no number parsing happens here.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Mirrors the order-price field into the activity as raw text.
 */
class InvoicePriceWatcher(private val activity: WriteInvoiceNextActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.orderPrice = s?.toString() ?: ""
    }
}
