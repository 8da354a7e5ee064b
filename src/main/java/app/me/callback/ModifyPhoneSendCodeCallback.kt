/*
 * Shows a code-sent toast when the send-code request succeeds. Failures go to ApiObserver's own
 * handling.
 */
package app.me.callback

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

class ModifyPhoneSendCodeCallback : ApiObserver<BaseBean>() {
    override fun onSuccess(value: BaseBean) {
        showToast("验证码已发送")
    }
}
