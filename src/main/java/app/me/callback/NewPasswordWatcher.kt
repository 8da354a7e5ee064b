/*
 * Keeps ResetPasswordActivity.newPassword equal to the new-password field's whole current text on
 * every change.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.ResetPasswordActivity

/**
 * Mirrors the new-password field into the activity; null becomes empty.
 */
class NewPasswordWatcher(private val activity: ResetPasswordActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.newPassword = s?.toString() ?: ""
    }
}
