/*
 * Shows a confirm dialog about deleting the invoice. Its button goes to
 * ConfirmDeleteDialogListener, which reaches the activity through this listener's public field.
 */
package app.invoice.detail.listener

import android.view.View
import app.common.DialogHelper
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity

class ShowDeleteConfirmClickListener(val activity: InvoiceDetailCheckedVehicleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogHelper.showConfirmDialog(activity, message = "是否确认删除发票", onClick = ConfirmDeleteDialogListener(this))
    }
}
