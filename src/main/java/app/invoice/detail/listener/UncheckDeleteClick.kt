/*
 * Shows the delete confirmation for an unchecked invoice. DeleteConfirmClick, given this listener,
 * calls deleteInvoice on its activity once the user confirms.
 */
package app.invoice.detail.listener

import android.view.View
import app.common.DialogHelper
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity

class UncheckDeleteClick(val activity: InvoiceDetailUncheckActivity) : View.OnClickListener {
	//	@formatter:off
	override fun onClick(v: View?) {
		DialogHelper.showConfirmDialog(activity, message = "是否确认删除发票", onClick = DeleteConfirmClick(this))
	}
	//	@formatter:on
}
