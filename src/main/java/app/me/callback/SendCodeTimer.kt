/*
 * Drives the send-code button while it waits. Each tick shows the remaining time in gray and
 * disables the button. Finishing restores the blue, enabled button with its send label.
 */
package app.me.callback

import android.os.CountDownTimer
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DateUtils
import app.common.getColorById
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity

class SendCodeTimer(
    private val activity: ModifyPhone2Activity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).run {
            isEnabled = true
            setTextColor(getColorById(R.color.colorBlue))
            text = "发送验证码"
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Takes the second colon-separated field of the formatted remaining time. A blank field
        // skips the update for that tick.
        val time = DateUtils.formatDuration(millisUntilFinished).split(":")[1]
        if (time != "") {
            activity.findViewById<TextView>(ViewIds.tvSendVerifyCode).run {
                text = "${time}秒"
                setTextColor(getColorById(R.color.colorGray2))
                isEnabled = false
            }
        }
    }
}
