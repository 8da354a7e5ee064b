/*
 * Handles the server reply after a manually entered invoice is saved and checked. On success,
 * codes 0 and 20202 open the invoice detail, 20402 shows the message, and other codes do nothing.
 * On failure, 20409 opens a message dialog whose confirm finishes the activity, and every other
 * code shows a toast.
 */
package app.input.ui.listener

import app.common.showToast
import app.invoice.detail.InvoiceNavigator
import app.net.client.ApiObserver
import app.user.MessageDialogHelper
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

// 录入单张发票保存查验入账时的回调实现类
class ManualInputDetailCallback(val activity: ManualInputActivity) : ApiObserver<InvoiceDetailBean>() {
    override fun onSuccess(data: InvoiceDetailBean) {
        when(data.code) {
            "0","20202" -> {
                InvoiceNavigator.openDetail(activity, true, bean = data)
            }
            "20402" ->
                showToast(data.msg)
        }
    }

    override fun onFailure(data: InvoiceDetailBean) {
        when(data.code) {
            "20409" ->
                MessageDialogHelper.show(activity, data, ManualInputDetailCloseListener(this))
            else ->
                showToast(data.msg)
        }
    }
}
