package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity

/**
 * A tap calls saveCheck on the bound activity.
 */
class SecondCarSaveClick(private val activity: InvoiceDetailCheckedSecondCarActivity) : View.OnClickListener {
	//	@formatter:off
	override fun onClick(v: View?) = activity.saveCheck()
	//	@formatter:on
}
