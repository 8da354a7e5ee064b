/*
 * Text watcher that keeps a CompanyApplyDialog's companyName in step with an input field; only
 * onTextChanged is overridden.
 */
package app.dialog

import app.base.EmptyTextWatcher

class ApplyCompanyNameWatcher(private val dialog: CompanyApplyDialog) : EmptyTextWatcher() {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Copies every edit into companyName; null text is stored as an empty string.
        dialog.companyName = text?.toString() ?: ""
    }
}
