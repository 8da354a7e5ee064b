/*
 * Opens FeeDetailSecondCarActivity from the second-car detail screen on every tap. Unlike
 * CheckedFeeDetailClick, it makes no check of the invoice type first.
 */
package app.invoice.detail.listener

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailSecondCarActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity

internal class SecondCarFeeDetailClick(
	val activity: InvoiceDetailCheckedSecondCarActivity
) : View.OnClickListener {
	//	@formatter:off
	override fun onClick(view: View?) {
		Intent(activity, FeeDetailSecondCarActivity::class.java).also(activity::startActivity)
	}
	//	@formatter:on
}
