/*
 * Builds a new PassFeeDetailAdapter from the activity's details on each invoke, so details is read
 * only when it is called.
 */
package app.invoice.detail.listener

import app.invoice.detail.adapter.PassFeeDetailAdapter
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailPassFeeActivity

internal class PassFeeDetailLazy(
	val activity: FeeDetailPassFeeActivity
) : () -> PassFeeDetailAdapter {
	override fun invoke(): PassFeeDetailAdapter = PassFeeDetailAdapter(activity.details)
}
