package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity

/**
 * Each tap calls saveInvoice for the bound activity.
 */
class UncheckSubmitClick(private val activity: InvoiceDetailUncheckActivity) : View.OnClickListener {
	//	@formatter:off
	override fun onClick(v: View?) = activity.saveInvoice()
	//	@formatter:on
}
