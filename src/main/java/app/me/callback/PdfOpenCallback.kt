/*
 * Finishes a PDF download started by PdfOpenClickListener. On either outcome it first dismisses
 * the progress dialog, then opens the file in PdfActivity or shows a failure toast.
 */
package app.me.callback

import android.app.ProgressDialog
import app.common.Downloader
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.PdfActivity

class PdfOpenCallback(private val owner: PdfOpenClickListener, private val dialog: ProgressDialog) : Downloader.DownloadListener {

    override fun onSuccess(filePath: String) {
        dialog.dismiss()
        PdfActivity.start(owner.activity, filePath)
    }

    override fun onFailure() {
        dialog.dismiss()
        showToast("打开失败")
    }
}
