// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core). The camera is a device: this view opens
// none and never reports a scan by itself; its calls only keep the state they set.
package cn.bingoogolapple.qrcode.core

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class QRCodeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface Delegate {
        fun onScanQRCodeSuccess(result: String?)

        fun onCameraAmbientBrightnessChanged(isDark: Boolean)

        fun onScanQRCodeOpenCameraError()
    }

    protected var mDelegate: Delegate? = null
    var isCameraOpen = false
        private set
    var isSpotting = false
        private set
    var isFlashlightOn = false
        private set

    fun setDelegate(delegate: Delegate?) {
        mDelegate = delegate
    }

    fun startCamera() {
        isCameraOpen = true
    }

    /**
     * The library's startSpot also opens the camera; this one leaves isCameraOpen false.
     */
    fun startSpot() {
        isSpotting = true
    }

    fun startSpotAndShowRect() {
        isSpotting = true
    }

    fun stopCamera() {
        isCameraOpen = false
        isSpotting = false
        isFlashlightOn = false
    }

    fun openFlashlight() {
        isFlashlightOn = true
    }

    fun closeFlashlight() {
        isFlashlightOn = false
    }

    fun onDestroy() {
        stopCamera()
        mDelegate = null
    }
}
