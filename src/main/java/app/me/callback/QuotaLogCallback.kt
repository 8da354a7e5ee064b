/*
 * Applies each quota-log page to the amount-detail screen, driven by the activity's loading flag
 * and page counter that the refresh and load-more listeners set before loadData. Each row is
 * wrapped as a QuotaLogItem keyed by its type. Every outcome stops the swipe spinner and clears
 * loading. It then tells the adapter's load-more footer how the request ended: no more data, page
 * complete, or failed.
 */
package app.me.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.showToast
import app.invoice.adapter.QuotaLogItem
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.AmountDetailActivity
import com.torretec.feeclouds.lite.net.bean.UserQuotaLogBean

class QuotaLogCallback(private val activity: AmountDetailActivity) :
    ApiObserver<UserQuotaLogBean>() {
    override fun onSuccess(bean: UserQuotaLogBean) {
        // A refresh (loading false) replaces the list. A load-more page is appended to it.
        if (!activity.loading) {
            activity.items.clear()
        }
        // A missing or empty page is taken as the end of the data, so load-more is ended. After a
        // refresh, the list is also left cleared.
        if (bean.data?.rows.isNullOrEmpty()) {
            activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
            activity.getAdapterRefresh().notifyDataSetChanged()
            activity.loading = false
            activity.getAdapterRefresh().loadMoreEnd()
        } else {
            bean.data?.rows?.forEach {
                val item = QuotaLogItem(it.type, it)
                activity.items.add(item)
            }
            activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
            activity.getAdapterRefresh().notifyDataSetChanged()
            activity.loading = false
            activity.getAdapterRefresh().loadMoreComplete()
        }
    }

    /**
     * A failure reported by the server shows its message and ends load-more. Unlike showError, it
     * does not roll back the page counter.
     */
    override fun onFailure(bean: UserQuotaLogBean) {
        showToast(bean.msg)
        activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
        activity.loading = false
        activity.getAdapterRefresh().loadMoreEnd()
    }

    override fun showError(error: String) {
        activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
        // A failed load-more gives its page back, so the retry asks for the same page.
        if (activity.loading) activity.page--
        activity.loading = false
        activity.getAdapterRefresh().loadMoreFail()
    }
}
