/*
 * Handles the export and delete actions and the select-all toggle for the invoice list. Each
 * action needs at least one checked invoice, counts the checked ones, then shows either the export
 * hint with the user's email or a delete confirmation.
 */
package app.invoice.list

import app.common.DialogHelper
import app.common.showToast
import app.main.ToggleListenerHolder
import app.user.UserInfoStore
import kotlin.jvm.internal.Ref

class InvoiceSelectionListener(val fragment: InvoiceListFragment) : ToggleListenerHolder.ToggleListener {
    override fun onExportOrDeleteClick(export: Boolean) {
        // With no invoice checked there is nothing to export or delete.
        if (fragment.invoices.none { it.isCheck }) {
            showToast("请选择票据")
            return
        }

        // The count is held in an IntRef that is also handed to DeleteInvoicesConfirmListener.
        // With three checked invoices, the delete prompt reads 是否确认删除3张发票?.
        val countRef = Ref.IntRef()
        countRef.element = 0

        for (record in fragment.invoices) {
            if (record.isCheck) {
                countRef.element++
            }
        }
        if (export) {
            fragment.exportDialog?.show()

            fragment.exportDialog?.showHint("已经选择" + countRef.element + "条," + "导出至邮箱" + UserInfoStore.email, button = "确定")
        } else {
            fragment.context?.let {
                DialogHelper.showConfirmDialog(
                    it, message = "是否确认删除" + countRef.element + "张发票?",
                    onClick = DeleteInvoicesConfirmListener(this, countRef)
                )
            }
        }
    }

    /**
     * Sets every invoice's check flag to the toggle value and redraws the whole list.
     */
    override fun onSelectAllChanged(allSelected: Boolean) {
        for (record in fragment.invoices) {
            record.isCheck = allSelected
        }
        fragment.mRefreshAdapter.notifyDataSetChanged()
    }
}
