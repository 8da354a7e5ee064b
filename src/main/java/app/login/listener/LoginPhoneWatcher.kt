/*
 * Keeps activity.account in step with the phone field, storing an empty string when the text is
 * null.
 */
package app.login.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginPhoneWatcher(val activity: LoginActivity) : EmptyTextWatcher() {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.account = sequence?.toString() ?: ""
    }
}
