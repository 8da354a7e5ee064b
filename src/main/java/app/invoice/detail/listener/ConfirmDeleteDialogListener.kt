/*
 * Calls deleteInvoice on the activity held by the ShowDeleteConfirmClickListener that opened the
 * dialog, whichever dialog button was pressed.
 */
package app.invoice.detail.listener

import android.content.DialogInterface
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity

class ConfirmDeleteDialogListener(private val clickListener: ShowDeleteConfirmClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickListener.activity.deleteInvoice()
    }
}
