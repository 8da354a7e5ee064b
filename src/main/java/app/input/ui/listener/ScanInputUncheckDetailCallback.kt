package app.input.ui.listener

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

// 扫描录入单张发票保存未查验入账时的回调实现类
class ScanInputUncheckDetailCallback(private val activity: ScanInputActivity) : ApiObserver<InvoiceDetailBean>() {
    override fun onSuccess(data: InvoiceDetailBean) {
        when(data.code) {
            "0", "20202" -> {
                // It opens the unchecked detail with fromScan = true, then closes the scan
                // screen. Other success codes besides 20402 are ignored.
                InvoiceDetailUncheckActivity.start(
                    activity,
                    bean = data,
                    fromScan = true
                )
                activity.finish()
            }
            "20402" ->
                showToast(data.msg)
        }
    }

    override fun onFailure(data: InvoiceDetailBean) {
        // Every error code only shows its message.
        showToast(data.msg)
    }
}
