/*
 * Shows a fixed confirmation toast when the code request succeeds; onFailure is not overridden.
 */
package app.login.listener

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

class SendCodeSuccessCallback : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        showToast("验证码已发送")
    }
}
