/*
 * Opens the privacy page in FcWebActivity, with a fixed address and title, whenever the link is
 * clicked.
 */
package app.login.listener

import android.view.View
import com.torretec.feeclouds.lite.common.FcWebActivity
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginPrivacyClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        FcWebActivity.launch(activity, "https://app.example/privacy.html", "用户协议及隐私政策")
    }
}
