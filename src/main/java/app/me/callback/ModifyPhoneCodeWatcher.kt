/*
 * Mirrors the verify code field into ModifyPhone1Activity.verifyCode on each change, and stores
 * null text as an empty string.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity

class ModifyPhoneCodeWatcher(private val activity: ModifyPhone1Activity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.verifyCode = s?.toString().orEmpty()
    }
}
