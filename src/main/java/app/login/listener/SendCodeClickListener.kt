/*
 * Requests a verification code for the first binding step. The phone must be non-empty and pass
 * PhoneUtil.isValidPhone. Then a countdown bound to this listener starts before the request is
 * sent.
 */
package app.login.listener

import android.view.View
import com.torretec.feeclouds.lite.login.activity.BindInfo1Activity
import app.common.CountdownTimers
import app.common.PhoneUtil
import app.common.showToast

class SendCodeClickListener(val activity: BindInfo1Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (!PhoneUtil.isValidPhone(activity.phone)) {
            showToast("手机号格式错误")
            return
        }
        CountdownTimers.createTimer(listener = VerifyCodeTimerCallback(this))
        activity.sendVerifyCode()
    }
}
