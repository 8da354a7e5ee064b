/*
 * Copies the verification code field into activity.verifyCode on each edit, storing an empty
 * string when the text is null.
 */
package app.login.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.login.activity.BindInfo1Activity

class BindInfo1CodeWatcher(val activity: BindInfo1Activity) : EmptyTextWatcher() {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.verifyCode = sequence?.toString() ?: ""
    }
}
