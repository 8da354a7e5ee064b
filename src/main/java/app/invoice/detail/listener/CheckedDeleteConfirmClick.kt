package app.invoice.detail.listener

import android.content.DialogInterface
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity

class CheckedDeleteConfirmClick(private val parent: CheckedDeleteClick) : DialogInterface.OnClickListener {
	/**
	 * This is the delete dialog's confirm action; it runs deleteInvoice on the parent's activity.
	 */
	override fun onClick(dialog: DialogInterface?, which: Int) = parent.activity.deleteInvoice()
}
