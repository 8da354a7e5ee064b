/*
 * Guards the code request on ModifyPhone1Activity. Empty or invalid phone numbers only get a
 * toast. A valid one starts the countdown and then asks the activity to send the code.
 */
package app.me.callback

import android.view.View
import app.common.PhoneUtil
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity

class ModifyPhoneSendCodeListener(private val activity: ModifyPhone1Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (!PhoneUtil.isValidPhone(activity.phone)) {
            showToast("手机号格式错误")
            return
        }
        activity.countDownTimer.start()
        activity.sendVerifyCode()
    }
}
