/*
 * Handles the server's reply to a password change on ResetPasswordActivity. A failure shows the
 * server's message; a success closes the screen and shows a fixed success message.
 */
package app.me.callback

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.ResetPasswordActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class ChangePasswordCallback(private val activity: ResetPasswordActivity) : ApiObserver<BaseBean>() {
    /**
     * The server message is shown and the screen stays open for retry.
     */
    override fun onFailure(baseBean: BaseBean) {
        showToast(baseBean.msg)
    }

    override fun onSuccess(data: BaseBean) {
        // The screen closes before the toast is shown.
        activity.finish()
        // This is fixed text; the server's msg is not used on success.
        showToast("修改成功")
    }
}
