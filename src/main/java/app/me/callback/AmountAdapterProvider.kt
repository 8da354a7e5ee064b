/*
 * Builds the amount-detail refresh adapter over the activity's items list each time it is invoked,
 * so adapter and activity share that list.
 */
package app.me.callback

import com.torretec.feeclouds.lite.me.activity.AmountDetailActivity
import com.torretec.feeclouds.lite.me.adapter.AmountDetailRefreshAdapter

class AmountAdapterProvider(private val activity: AmountDetailActivity) : () -> AmountDetailRefreshAdapter {
    override fun invoke(): AmountDetailRefreshAdapter {
        return AmountDetailRefreshAdapter(activity.items)
    }
}
