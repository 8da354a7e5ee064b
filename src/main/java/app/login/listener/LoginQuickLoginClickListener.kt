/*
 * Starts WeChat quick login. If the privacy box is unticked, it only toasts a prompt; otherwise it
 * shows a progress dialog and calls WeChatApi.login().
 */
package app.login.listener

import android.view.View
import app.common.DialogHelper
import app.common.WeChatApi
import app.common.showToast
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginQuickLoginClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!activity.privacyChecked) {
            showToast("请同意用户协议及隐私政策")
            return
        }
        DialogHelper.showProgress(activity)
        WeChatApi.login()
    }
}
