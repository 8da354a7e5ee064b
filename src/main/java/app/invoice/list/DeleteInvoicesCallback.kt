/*
 * After a successful bulk delete, toasts success, reloads the first page and returns the fragment
 * to its main mode. It then clears editMode and restores the 编辑 label on tvEdit.
 */
package app.invoice.list

import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

class DeleteInvoicesCallback(private val fragment: InvoiceListFragment) : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        showToast("删除成功")
        fragment.reloadFirstPage()
        fragment.switchMainMode()
        fragment.editMode = false

        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        tvEdit.text = "编辑"
    }
}
