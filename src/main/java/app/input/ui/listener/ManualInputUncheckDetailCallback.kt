/*
 * Handles the reply when a manually entered invoice is saved unchecked. Codes 0 and 20202 open the
 * unchecked detail screen with fromScan = true, 20402 shows a toast, and other success codes are
 * ignored. Any failure just shows the message, and the input screen stays open.
 */
package app.input.ui.listener

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

// 录入单张发票保存未查验入账时的回调实现类
class ManualInputUncheckDetailCallback(private val activity: ManualInputActivity) : ApiObserver<InvoiceDetailBean>() {
    override fun onSuccess(data: InvoiceDetailBean) {
        when(data.code) {
            "0", "20202" ->
                InvoiceDetailUncheckActivity.start(activity, bean = data, fromScan = true)
            "20402" ->
                showToast(data.msg)
        }
    }

    override fun onFailure(data: InvoiceDetailBean) {
        showToast(data.msg)
    }
}
