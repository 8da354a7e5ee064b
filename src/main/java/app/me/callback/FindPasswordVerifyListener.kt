/*
 * Submits the verify code only when both phone and code are non-empty. The phone is checked first,
 * and a missing value shows a toast. The phone format is not checked here.
 */
package app.me.callback

import android.view.View
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class FindPasswordVerifyListener(private val activity: FindPassword1Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (activity.verifyCode.isEmpty()) {
            showToast("请输入验证码")
            return
        }
        activity.submitVerifyCode()
    }
}
