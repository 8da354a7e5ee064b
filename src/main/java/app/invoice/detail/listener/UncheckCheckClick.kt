package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity

/**
 * A tap triggers checkInvoice on the bound activity.
 */
class UncheckCheckClick(private val activity: InvoiceDetailUncheckActivity) : View.OnClickListener {
	//	@formatter:off
	override fun onClick(v: View?) = activity.checkInvoice()
	//	@formatter:on
}
