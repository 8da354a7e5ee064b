/*
 * Handles the login button. The privacy agreement must be checked; otherwise a toast is shown and
 * activity.login() is skipped.
 */
package app.login.listener

import android.view.View
import app.common.showToast
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginSubmitClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!activity.privacyChecked) {
            showToast("请同意用户协议及隐私政策")
            return
        }
        activity.login()
    }
}
