/*
 * Forwards each tap on the login screen's privacy check control to LoginActivity.togglePrivacy.
 */
package app.login.listener

import android.view.View
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginPrivacyCheckClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only flips the privacy agreement state; it opens no screen.
        activity.togglePrivacy()
    }
}
