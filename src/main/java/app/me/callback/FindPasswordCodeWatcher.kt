/*
 * Mirrors the verify code field into FindPassword1Activity.verifyCode on every edit, and stores an
 * empty string for null text.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class FindPasswordCodeWatcher(val activity: FindPassword1Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.verifyCode = s?.toString() ?: ""
    }
}
