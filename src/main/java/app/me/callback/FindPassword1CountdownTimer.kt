/*
 * Runs the countdown on the verification code button after a code is sent. Each tick shows the
 * remaining seconds in gray and keeps the button disabled, and the finish re-enables it in blue
 * with its original label. The view is looked up again on every callback.
 */
package app.me.callback

import android.os.CountDownTimer
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DateUtils
import app.common.getColorById
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class FindPassword1CountdownTimer(val activity: FindPassword1Activity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        val tvSendVerifyCode: TextView = activity.findViewById(ViewIds.tvSendVerifyCode)
        tvSendVerifyCode.isEnabled = true
        tvSendVerifyCode.setTextColor(getColorById(R.color.colorBlue))
        tvSendVerifyCode.text = "发送验证码"
    }

    override fun onTick(millisUntilFinished: Long) {
        // second part of the formatted remaining time
        val time = DateUtils.TimeFormatter.format(millisUntilFinished).split(":")[1]
        // When the seconds field is empty the tick changes nothing, so the previous label stays.
        if (time != "") {
            val tvSendVerifyCode: TextView = activity.findViewById(ViewIds.tvSendVerifyCode)
            tvSendVerifyCode.text = time + "秒"
            tvSendVerifyCode.setTextColor(getColorById(R.color.colorGray2))
            // Disabling on every tick, not just the first, keeps the button locked until onFinish
            // re-enables it.
            tvSendVerifyCode.isEnabled = false
        }
    }
}
