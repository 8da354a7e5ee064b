/*
 * Opens a fee detail screen from the checked invoice screen. Pass-fee invoices get
 * FeeDetailPassFeeActivity, and every other type gets FeeDetailActivity.
 */
package app.invoice.detail.listener

import android.content.Intent
import android.view.View
import app.common.InvoiceCodeValidator
import app.user.InvoiceType
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailActivity
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailPassFeeActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity

internal class CheckedFeeDetailClick(val activity: InvoiceDetailCheckedActivity) : View.OnClickListener {
	//	@formatter:off
	override fun onClick(view: View?) {
		// The activity's invoiceType is classified again on each tap, so the chosen screen follows
		// whatever value the activity holds at that moment.
		when (InvoiceCodeValidator.classifyByType(activity.invoiceType)) {
			InvoiceType.passFee -> Intent(activity, FeeDetailPassFeeActivity::class.java).also(activity::startActivity)
			else -> Intent(activity, FeeDetailActivity::class.java).also(activity::startActivity)
		}
	}
	//	@formatter:on
}
