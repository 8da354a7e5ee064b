/*
 * Guards the submit button of the first binding step. An empty phone or an empty verification code
 * shows a prompt toast and stops there; only the emptiness of the phone is checked here, not its
 * format.
 */
package app.login.listener

import android.view.View
import com.torretec.feeclouds.lite.login.activity.BindInfo1Activity
import app.common.showToast

class BindInfo1SubmitClickListener(val activity: BindInfo1Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (activity.verifyCode.isEmpty()) {
            showToast("请输入验证码")
            return
        }
        activity.confirmVerifyCode()
    }
}
