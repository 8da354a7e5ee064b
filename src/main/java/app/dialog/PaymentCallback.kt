/*
 * API observer for a submission from CompanyApplyDialog: a failure toasts the server message, and
 * a success shows the type 0 ResultDialog and dismisses the apply dialog 500 ms later.
 */
package app.dialog

import android.os.Handler
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

class PaymentCallback(val dialog: CompanyApplyDialog) : ApiObserver<BaseBean>() {

    override fun onFailure(t: BaseBean) {
        showToast(t.msg)
    }

    override fun onSuccess(t: BaseBean) {
        ResultDialog(dialog.context).showResult(0)
        Handler().postDelayed(DelayedDismissTask(this), 500)
    }
}
