/*
 * Text watcher mirroring a field into CompanyApplyDialog.phone; the raw text is stored unchecked,
 * whether or not it is digits.
 */
package app.dialog

import app.base.EmptyTextWatcher

class ApplyPhoneWatcher(private val dialog: CompanyApplyDialog) : EmptyTextWatcher() {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Copies every edit into phone; null text is stored as an empty string.
        dialog.phone = text?.toString() ?: ""
    }
}
