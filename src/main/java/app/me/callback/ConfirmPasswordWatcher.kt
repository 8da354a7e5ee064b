/*
 * Keeps ResetPasswordActivity.confirmPassword equal to the confirm field's whole current text on
 * every change, so a later submit sees the latest input.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.ResetPasswordActivity

/**
 * Mirrors the confirm-password field into the activity; null becomes empty.
 */
class ConfirmPasswordWatcher(private val activity: ResetPasswordActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.confirmPassword = s?.toString() ?: ""
    }
}
