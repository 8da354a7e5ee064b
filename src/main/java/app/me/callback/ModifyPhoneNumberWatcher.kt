/*
 * Keeps ModifyPhone1Activity.phone equal to the phone field's text on every edit, and uses an
 * empty string for null.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity

class ModifyPhoneNumberWatcher(private val activity: ModifyPhone1Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.phone = s?.toString().orEmpty()
    }
}
