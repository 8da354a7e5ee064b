/*
 * Writes the tax number field's text to WriteInvoiceNextActivity.taxNumber on every edit, and
 * turns null into an empty string.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

class InvoiceTaxNoWatcher(private val activity: WriteInvoiceNextActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.taxNumber = s?.toString().orEmpty()
    }
}
