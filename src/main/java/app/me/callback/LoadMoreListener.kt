package app.me.callback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torretec.feeclouds.lite.me.activity.AmountDetailActivity

class LoadMoreListener(private val activity: AmountDetailActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // loading true makes QuotaLogCallback append this page instead of clearing the list.
        activity.loading = true
        activity.page++
        activity.loadData()
    }
}
