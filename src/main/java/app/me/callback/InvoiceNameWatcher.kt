package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

class InvoiceNameWatcher(private val activity: WriteInvoiceNextActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Writes the edited text to the head name; null text becomes an empty string.
        activity.headName = s?.toString().orEmpty()
    }
}
