/*
 * Handles the first step of changing the phone number. A successful response opens the second-step
 * screen, and a failed one shows the server's message as a toast.
 */
package app.me.callback

import android.content.Intent
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class ModifyPhone1Callback(private val activity: ModifyPhone1Activity) : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        activity.startActivity(Intent(activity, ModifyPhone2Activity::class.java))
    }

    override fun onFailure(bean: BaseBean) {
        showToast(bean.msg)
    }
}
