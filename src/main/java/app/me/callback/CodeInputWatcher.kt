/*
 * Copies each text change of the code field into the activity's verifyCode, storing an empty
 * string when the text is null.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity

class CodeInputWatcher(private val activity: ModifyPhone2Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.verifyCode = s?.toString() ?: ""
    }
}
