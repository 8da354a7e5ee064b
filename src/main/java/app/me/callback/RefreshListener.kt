package app.me.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torretec.feeclouds.lite.me.activity.AmountDetailActivity

class RefreshListener(private val activity: AmountDetailActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // loading false makes QuotaLogCallback replace the list rather than append. The page
        // resets to 1.
        activity.loading = false
        activity.page = 1
        activity.loadData()
    }
}
