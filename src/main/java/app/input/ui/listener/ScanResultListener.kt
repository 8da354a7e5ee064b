/*
 * Receives scanner results and routes them by the scan screen's autoCheckEnabled flag:
 * checkInvoice when it is set, checkRepeat otherwise. Each result is logged first, and a null or
 * empty result only shows a toast. Camera errors and brightness changes are ignored.
 */
package app.input.ui.listener

import app.common.logError
import app.common.showToast
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity

// 扫码录入界面的扫码结果事件实现类
class ScanResultListener(private val activity: ScanInputActivity) : QRCodeView.Delegate {
    override fun onScanQRCodeSuccess(result: String?) {
        logError("zxingView.setDelegate result =$result")
        if (result.isNullOrEmpty()) {
            showToast("未识别")
        } else {
            // 开启自动查验时直接查验，否则只查重
            if (activity.autoCheckEnabled) {
                activity.checkInvoice(result)
            } else {
                activity.checkRepeat(result)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {}
    override fun onCameraAmbientBrightnessChanged(dark: Boolean) {}
}
