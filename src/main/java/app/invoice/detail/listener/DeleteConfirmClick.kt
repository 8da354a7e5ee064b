/*
 * Confirm action of the unchecked screen's delete dialog. It calls deleteInvoice on the activity
 * held by the UncheckDeleteClick that created it.
 */
package app.invoice.detail.listener

import android.content.DialogInterface
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity

class DeleteConfirmClick(private val parent: UncheckDeleteClick) : DialogInterface.OnClickListener {
	//	@formatter:off
	override fun onClick(dialog: DialogInterface?, which: Int) = parent.activity.deleteInvoice()
	//	@formatter:on
}
