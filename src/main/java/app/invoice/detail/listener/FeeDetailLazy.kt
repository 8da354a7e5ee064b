/*
 * Builds a new FeeDetailAdapter from the activity's details each time it is invoked, so details is
 * read only at that moment.
 */
package app.invoice.detail.listener

import app.invoice.detail.adapter.FeeDetailAdapter
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailActivity

internal class FeeDetailLazy(
	val activity: FeeDetailActivity
) : () -> FeeDetailAdapter {
	//	@formatter:off
	override fun invoke() = FeeDetailAdapter(activity.details)
	//	@formatter:on
}
