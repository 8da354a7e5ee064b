package app.me.callback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torretec.feeclouds.lite.me.activity.AmountDetailActivity

class LoadMoreListener(private val activity: AmountDetailActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // isLoading true makes QuotaLogCallback append this page instead of clearing the list.
        activity.isLoading = true
        activity.page++
        activity.reloadData()
    }
}
