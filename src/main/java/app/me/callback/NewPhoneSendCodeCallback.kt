/*
 * Shows a fixed code-sent message when the request to send a verification code succeeds.
 */
package app.me.callback

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

class NewPhoneSendCodeCallback : ApiObserver<BaseBean>() {
    /**
     * Only handles the code-sent result; other outcomes use the ApiObserver defaults.
     */
    override fun onSuccess(bean: BaseBean) {
        showToast("验证码已发送")
    }
}
