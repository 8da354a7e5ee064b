/*
 * Observer for the app-pay request: failure toasts the returned msg, and success hands data.data
 * to WeChatApi.pay.
 */
package app.dialog

import app.common.WeChatApi
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.UserAppPayBean

class PayCallback :
    ApiObserver<UserAppPayBean>() {

    override fun onFailure(data: UserAppPayBean) {
        showToast(data.msg)
    }

    override fun onSuccess(data: UserAppPayBean) {
        WeChatApi.pay(data.data)
    }
}
