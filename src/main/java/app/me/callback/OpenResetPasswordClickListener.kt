/*
 * Opens the password reset screen from PersonalSetActivity when its change-password entry is
 * tapped.
 */
package app.me.callback

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity
import com.torretec.feeclouds.lite.me.activity.ResetPasswordActivity

class OpenResetPasswordClickListener(private val activity: PersonalSetActivity) : View.OnClickListener {
    /**
     * The intent sets no flags, so ResetPasswordActivity is pushed on top of the current task.
     */
    override fun onClick(v: View) {
        // Opens password reset with no extras; this screen stays open.
        activity.startActivity(Intent(activity, ResetPasswordActivity::class.java))
    }
}
