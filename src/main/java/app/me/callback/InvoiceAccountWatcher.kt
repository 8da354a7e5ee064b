/*
 * Keeps WriteInvoiceNextActivity.bankAccount equal to the account field's whole text on every
 * change; null becomes an empty string.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Mirrors the bank-account field into the activity as raw text.
 */
class InvoiceAccountWatcher(private val activity: WriteInvoiceNextActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.bankAccount = s?.toString() ?: ""
    }
}
