/*
 * Checks the entered phone before asking for a code. An empty or invalid number only shows a
 * toast. Otherwise the countdown starts and the activity sends the code.
 */
package app.me.callback

import android.view.View
import app.common.PhoneUtil
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity

class SendCodeClickListener(private val activity: ModifyPhone2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (!PhoneUtil.isValidPhone(activity.phone)) {
            showToast("手机号不合法")
            return
        }
        activity.countDownTimer.start()
        activity.sendCode()
    }
}
