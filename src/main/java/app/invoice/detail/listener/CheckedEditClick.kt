package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity

class CheckedEditClick(private val activity: InvoiceDetailCheckedActivity) : View.OnClickListener {
	/**
	 * A tap hands the bound activity to runEdit.
	 */
	override fun onClick(v: View?) = InvoiceDetailCheckedActivity.runEdit(activity)
}
