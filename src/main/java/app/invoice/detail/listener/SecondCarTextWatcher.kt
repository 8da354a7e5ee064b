/*
 * Copies each change of the memo text into the second-car activity's memo, storing an empty string
 * when the sequence is null.
 */
package app.invoice.detail.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity

class SecondCarTextWatcher(private val activity: InvoiceDetailCheckedSecondCarActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.memo = s?.toString().orEmpty()
    }
}
