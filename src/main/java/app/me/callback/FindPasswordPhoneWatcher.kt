/*
 * Keeps FindPassword1Activity.phone equal to the phone field's text on each change, and uses an
 * empty string for null.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class FindPasswordPhoneWatcher(val activity: FindPassword1Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.phone = s?.toString() ?: ""
    }
}
