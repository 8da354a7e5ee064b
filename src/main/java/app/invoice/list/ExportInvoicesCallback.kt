/*
 * Handles the export result. Success reloads the first page, toasts success, dismisses the export
 * dialog if present and leaves selection mode by resetting the main mode, editMode and the 编辑
 * label; failure toasts the server message.
 */
package app.invoice.list

import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

class ExportInvoicesCallback(private val fragment: InvoiceListFragment) : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        fragment.reloadFirstPage()

        showToast("导出成功")
        fragment.exportDialog?.dismiss()

        fragment.switchMainMode()
        fragment.editMode = false

        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        tvEdit.text = "编辑"
    }

    override fun onFailure(bean: BaseBean) {
        showToast(bean.msg)
    }
}
