/*
 * Passes the data of a successful invoice detail response to the second-car activity's showDetail,
 * while failures use ApiObserver's own handling.
 */
package app.invoice.detail.listener

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class SecondCarDetailCallback(private val activity: InvoiceDetailCheckedSecondCarActivity) : ApiObserver<InvoiceDetailBean>() {
    override fun onSuccess(bean: InvoiceDetailBean) {
        activity.showDetail(bean.data)
    }
}
