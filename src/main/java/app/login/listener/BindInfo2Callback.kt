/*
 * Handles the response of the second binding step. A failure toasts the server message. On
 * success, MainActivity is opened and BindInfo2Activity is finished, so Back does not return to
 * the binding form.
 */
package app.login.listener

import android.content.Intent
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class BindInfo2Callback(val activity: BindInfo2Activity) : ApiObserver<BaseBean>() {
    override fun onFailure(bean: BaseBean) {
        showToast(bean.msg)
    }

    override fun onSuccess(bean: BaseBean) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
