/*
 * Mirrors the second find-password screen's password field into FindPassword2Activity.password,
 * replacing it with the field's whole current text on every change.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.FindPassword2Activity

class FindPasswordNewPasswordWatcher(private val activity: FindPassword2Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Writes the edited text to the password; null text becomes an empty string.
        activity.password = s?.toString().orEmpty()
    }
}
