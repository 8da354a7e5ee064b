/*
 * On click, downloads the invoice PDF from the activity's path into a cache location named "pdf"
 * behind a progress dialog. PdfOpenCallback dismisses that dialog when the download ends.
 */
package app.me.callback

import android.app.ProgressDialog
import android.view.View
import app.common.Downloader
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceDetailActivity
import java.io.File

class PdfOpenClickListener(val activity: WriteInvoiceDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The path is empty when the issue has no PDF or the detail request hasn't succeeded, so a
        // toast is shown instead.
        if (activity.path.isEmpty()) {
            showToast("暂无此文件")
            return
        }
        val dialog = ProgressDialog(activity)
        dialog.setTitle("正在打开中...")
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        Downloader.download(activity.path, File(activity.cacheDir, "pdf"), PdfOpenCallback(this, dialog))
    }
}
