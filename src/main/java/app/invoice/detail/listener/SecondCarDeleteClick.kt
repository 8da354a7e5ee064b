/*
 * Asks for confirmation before deleting a second-car invoice. SecondCarDeleteConfirmClick then
 * performs the delete on the activity this listener holds.
 */
package app.invoice.detail.listener

import android.view.View
import app.common.DialogHelper
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity

class SecondCarDeleteClick(val activity: InvoiceDetailCheckedSecondCarActivity) : View.OnClickListener {
	override fun onClick(v: View?) {
		DialogHelper.showConfirmDialog(activity, message = "是否确认删除发票", onClick = SecondCarDeleteConfirmClick(this))
	}
}
