package app.invoice.detail.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity

class CheckedRemarkWatcher(private val activity: InvoiceDetailCheckedActivity) : EmptyTextWatcher() {
	override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
		// Null text becomes an empty string before it is stored, so the memo is always set.
		activity.memo = text?.toString() ?: ""
	}
}
