package app.invoice.detail.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity

class UncheckRemarkWatcher(private val activity: InvoiceDetailUncheckActivity) : EmptyTextWatcher() {
	//	@formatter:off
	override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
		// Null text is stored as an empty string, so the memo is set on every change.
		activity.memo = text?.toString() ?: ""
	}
	//	@formatter:on
}
