/*
 * Keeps BindInfo2Activity.passwordConfirm in step with the confirm field; every change replaces
 * the stored value with the field's whole current text.
 */
package app.login.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity

class BindInfo2PasswordConfirmWatcher(val activity: BindInfo2Activity) : EmptyTextWatcher() {
    /**
     * Null text becomes empty, so passwordConfirm is never null when compared.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.passwordConfirm = sequence?.toString() ?: ""
    }
}
