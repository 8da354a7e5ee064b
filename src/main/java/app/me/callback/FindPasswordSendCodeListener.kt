/*
 * Checks the entered phone before a code request. An empty or badly formatted number only shows a
 * toast. Otherwise the activity's countdown starts first and then the activity sends the code.
 */
package app.me.callback

import android.view.View
import app.common.PhoneUtil
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class FindPasswordSendCodeListener(private val activity: FindPassword1Activity) : View.OnClickListener {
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
