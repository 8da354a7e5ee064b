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
        // A refresh (isLoading false) replaces the list. A load-more page is appended to it.
        if (!activity.isLoading) {
            activity.items.clear()
        }
        // Null or empty rows mean no further pages, so load-more is marked ended.
        if (bean.data?.rows.isNullOrEmpty()) {
            activity.adapter.loadMoreEnd()
        } else {
            bean.data?.rows?.forEach {
                val item = QuotaLogItem(it.type, it)
                activity.items.add(item)
            }
            activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
            activity.adapter.notifyDataSetChanged()
            // Reset so the next response counts as a refresh unless LoadMoreListener sets it
            // again.
            activity.isLoading = false
            activity.adapter.loadMoreComplete()
        }
    }

    override fun onFailure(bean: UserQuotaLogBean) {
        showToast(bean.msg)
        activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
        activity.isLoading = false
        // A server error ends paging, the same as an empty page.
        activity.adapter.loadMoreEnd()
    }

    override fun showError(error: String) {
        activity.findViewById<SwipeRefreshLayout>(ViewIds.srl).isRefreshing = false
        activity.isLoading = false
        // Transport failures use the fail state rather than end, so more can still be loaded.
        activity.adapter.loadMoreFail()
    }
}
