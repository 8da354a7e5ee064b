/*
 * Copies each change of the text into InvoiceQueryState.invoiceCode, null as empty.
 */
package app.main

import app.base.EmptyTextWatcher

class InvoiceCodeWatcher : EmptyTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        InvoiceQueryState.invoiceCode = s?.toString() ?: ""
    }
}
