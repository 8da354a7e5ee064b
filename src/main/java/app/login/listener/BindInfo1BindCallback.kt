/*
 * Handles the response of the first binding step. A failure shows the server message as a toast.
 * On success, the activity's phone and verification code are copied into SessionHolder and
 * BindInfo2Activity is opened.
 */
package app.login.listener

import android.content.Intent
import app.common.showToast
import app.net.client.ApiObserver
import app.session.SessionHolder
import com.torretec.feeclouds.lite.login.activity.BindInfo1Activity
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class BindInfo1BindCallback(val activity: BindInfo1Activity) : ApiObserver<BaseBean>() {
    override fun onFailure(bean: BaseBean) {
        showToast(bean.msg)
    }

    override fun onSuccess(bean: BaseBean) {
        SessionHolder.phone = activity.phone
        SessionHolder.verifyCode = activity.verifyCode
        activity.startActivity(Intent(activity, BindInfo2Activity::class.java))
    }
}
