/*
 * Drives the send-verify-code button on ModifyPhone1Activity during a countdown whose length and
 * tick step go straight to CountDownTimer. Each tick shows the remaining seconds with a gray,
 * disabled button. On finish the button is enabled again, turned blue and given back its send-code
 * label.
 */
package app.me.callback

import android.os.CountDownTimer
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DateUtils
import app.common.getColorById
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity

class CodeCountDownTimer(private val activity: ModifyPhone1Activity, millis: Long, step: Long) : CountDownTimer(millis, step) {
    override fun onTick(millisUntilFinished: Long) {
        // Takes the second colon-separated field of the formatted remaining time as the seconds
        // text.
        val text = DateUtils.formatDuration(millisUntilFinished).split(":")[1]
        // An empty field leaves the button unchanged for that tick.
        if (text != "") {
            activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).text = "${text}秒"
            activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).setTextColor(getColorById(R.color.colorGray2))
            activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).isEnabled = false
        }
    }

    override fun onFinish() {
        activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).isEnabled = true
        activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).setTextColor(getColorById(R.color.colorBlue))
        activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).text = "发送验证码"
    }
}
