/*
 * Text watcher that keeps a CompanyApplyDialog's name in step with its field, reacting only in
 * onTextChanged.
 */
package app.dialog

import app.base.EmptyTextWatcher

class ApplyNameWatcher(private val dialog: CompanyApplyDialog) : EmptyTextWatcher() {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Copies every edit into name; null text is stored as an empty string.
        dialog.name = text?.toString() ?: ""
    }
}
