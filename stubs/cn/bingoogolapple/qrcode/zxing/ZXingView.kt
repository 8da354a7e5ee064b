// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing): decodeQRCode reads an image file with the
// app's own zxing decoder (app.barcode.decode.BarcodeDecoder); the rest is the camera-less QRCodeView.
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import app.barcode.decode.BarcodeDecoder
import cn.bingoogolapple.qrcode.core.QRCodeView

class ZXingView(context: Context, attrs: AttributeSet?) : QRCodeView(context, attrs) {

    /** Reports the decoded text to the delegate, or null when the file is missing or holds no code. */
    fun decodeQRCode(picturePath: String?) {
        // Decodes and reports synchronously; the library decodes in a background task.
        val bitmap = picturePath?.let { BitmapFactory.decodeFile(it) }
        mDelegate?.onScanQRCodeSuccess(bitmap?.let { BarcodeDecoder.decodeBitmap(it) })
    }
}
