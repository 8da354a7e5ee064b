/*
 * Turns a tap in the department picker into the index InvoiceTypeHelper.getDepartmentIndex gives
 * for the tapped name, reports it to the listener, then closes the dialog.
 */
package app.common

import android.content.DialogInterface

/**
 * 部门选择对话框点击监听器
 */
class DepartmentClickListener(private val listener: DialogHelper.ItemChooseListener) : 
    DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val departmentIndex = InvoiceTypeHelper.getDepartmentIndex(DialogHelper.departments[which])
        listener.onItemChosen(departmentIndex)
        dialog?.dismiss()
    }
}
