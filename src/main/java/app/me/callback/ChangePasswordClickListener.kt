/*
 * Sends taps on the password reset screen's submit button to
 * ResetPasswordActivity.submitPasswordChange.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.ResetPasswordActivity

/**
 * Submits using whatever the three password watchers last stored.
 */
class ChangePasswordClickListener(val activity: ResetPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.submitPasswordChange()
    }
}
