/*
 * Handles the result of deleting a second-car invoice: success closes the detail activity, and
 * failure keeps it open and toasts the response message.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class SecondCarDeleteCallback(private val activity: InvoiceDetailCheckedSecondCarActivity) : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        activity.finish()
    }

    override fun onFailure(bean: BaseBean) {
        showToast(bean.msg)
    }
}
