/*
 * Keeps BindInfo2Activity.password in step with the password field; every change replaces it with
 * the field's whole current text.
 */
package app.login.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity

class BindInfo2PasswordWatcher(val activity: BindInfo2Activity) : EmptyTextWatcher() {
    /**
     * Null text becomes empty, so password is never null for validation.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.password = sequence?.toString() ?: ""
    }
}
