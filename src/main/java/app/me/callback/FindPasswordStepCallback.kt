/*
 * Handles the reply to the first find-password step. On failure it toasts the server message. On
 * success it stores the entered phone in FindPasswordPhoneHolder and opens FindPassword2Activity.
 */
package app.me.callback

import android.content.Intent
import app.common.showToast
import app.invoice.state2.FindPasswordPhoneHolder
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity
import com.torretec.feeclouds.lite.me.activity.FindPassword2Activity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class FindPasswordStepCallback(private val activity: FindPassword1Activity) : ApiObserver<BaseBean>() {
    override fun onFailure(error: BaseBean) {
        showToast(error.msg)
    }

    override fun onSuccess(ret: BaseBean) {
        // The phone is stored before the next screen is started, so the holder is already set when
        // that screen is created.
        FindPasswordPhoneHolder.phone = activity.phone
        activity.startActivity(Intent(activity, FindPassword2Activity::class.java))
    }
}
