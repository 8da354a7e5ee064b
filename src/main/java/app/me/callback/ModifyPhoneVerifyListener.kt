/*
 * Submits the verify code only when neither phone nor code is empty. The phone is checked first
 * and the first missing value shows a toast. The phone format is not checked here.
 */
package app.me.callback

import android.view.View
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity

class ModifyPhoneVerifyListener(private val activity: ModifyPhone1Activity) : View.OnClickListener {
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
