/*
 * Copies each text change of the phone field into the activity's phone, storing an empty string
 * when the text is null.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity

class PhoneInputWatcher(private val activity: ModifyPhone2Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.phone = s?.toString() ?: ""
    }
}
