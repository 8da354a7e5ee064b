/*
 * Checks the password fields in order: password filled, confirmation filled, then both equal. The
 * first failed check shows a toast, and resetPassword runs only when all three pass.
 */
package app.me.callback

import android.view.View
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.FindPassword2Activity

class ResetPasswordClickListener(private val activity: FindPassword2Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            activity.password.isEmpty() -> showToast("请输入密码")
            activity.confirmPassword.isEmpty() -> showToast("请再次输入密码")
            activity.password != activity.confirmPassword -> showToast("两次密码不一致")
            else -> activity.resetPassword()
        }
    }
}
