/*
 * Drives the send-code button during the countdown that SendCodeClickListener starts, reaching the
 * activity through owner. Each tick shows the remaining seconds, greys the text and disables the
 * button, so it cannot be clicked again mid-countdown. onFinish re-enables it, restores the blue
 * colour and resets the label.
 */
package app.login.listener

import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.CountdownTimers
import app.common.getColorById
import com.torretec.feeclouds.lite.R

class VerifyCodeTimerCallback(val owner: SendCodeClickListener) : CountdownTimers.CountdownListener {
    override fun onTick(curTime: String) {
        val context = owner.activity
        context.findViewById<TextView>(ViewIds.tvSendVerifyCode).text = "${curTime}秒"
        context.findViewById<TextView>(ViewIds.tvSendVerifyCode).setTextColor(getColorById(R.color.colorGray2))
        context.findViewById<TextView>(ViewIds.tvSendVerifyCode).isEnabled = false
    }

    override fun onFinish() {
        val context = owner.activity
        context.findViewById<TextView>(ViewIds.tvSendVerifyCode).isEnabled = true
        context.findViewById<TextView>(ViewIds.tvSendVerifyCode).setTextColor(getColorById(R.color.colorBlue))
        context.findViewById<TextView>(ViewIds.tvSendVerifyCode).text = "发送验证码"
    }
}
