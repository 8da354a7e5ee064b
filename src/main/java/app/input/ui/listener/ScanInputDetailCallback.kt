/*
 * Handles the reply after a scanned invoice is saved and checked. Codes 0 and 20202 open the
 * detail and then finish the scan screen, 20402 shows a toast, and other success codes are
 * ignored. On failure, 20409 shows a dialog whose confirm finishes the screen, and other codes
 * toast the message.
 */
package app.input.ui.listener

import app.common.showToast
import app.invoice.detail.InvoiceNavigator
import app.net.client.ApiObserver
import app.user.MessageDialogHelper
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

// 扫码录入保存查验入账时的回调实现类
class ScanInputDetailCallback(val activity: ScanInputActivity) : ApiObserver<InvoiceDetailBean>() {
    override fun onSuccess(data: InvoiceDetailBean) {
        when(data.code) {
            "0", "20202" -> {
                InvoiceNavigator.openDetail(activity, true, bean = data)
                activity.finish()
            }
            "20402" ->
                showToast(data.msg)
        }
    }

    override fun onFailure(data: InvoiceDetailBean) {
        when(data.code) {
            "20409" ->
                MessageDialogHelper.show(activity, data, ScanInputDetailCloseListener(this))
            else ->
                showToast(data.msg)
        }
    }
}
