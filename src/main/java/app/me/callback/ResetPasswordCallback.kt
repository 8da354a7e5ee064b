/*
 * Handles the password reset reply. On failure it toasts the server message. On success it starts
 * LoginActivity and then asks FcApplication to finish all activities.
 */
package app.me.callback

import android.content.Intent
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.main.FcApplication
import com.torretec.feeclouds.lite.me.activity.FindPassword2Activity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class ResetPasswordCallback(private val activity: FindPassword2Activity) : ApiObserver<BaseBean>() {
    override fun onFailure(error: BaseBean) {
        showToast(error.msg)
    }

    override fun onSuccess(ret: BaseBean) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        FcApplication.instance.finishAllActivities()
    }
}
