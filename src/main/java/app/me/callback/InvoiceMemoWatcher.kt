/*
 * Keeps WriteInvoiceNextActivity.memo equal to the memo field's whole current text on every
 * change.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Mirrors the memo field into the activity; null becomes empty.
 */
class InvoiceMemoWatcher(private val activity: WriteInvoiceNextActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.memo = s?.toString() ?: ""
    }
}
