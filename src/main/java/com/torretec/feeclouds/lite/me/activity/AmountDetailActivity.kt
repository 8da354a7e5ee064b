/*
 * Lists quota log entries page by page, with pull-to-refresh and load-more. loadData asks the
 * server for the page held in page and passes the response to QuotaLogCallback, which gets this
 * activity. page, loading and items are public, so the callbacks and listeners built with this
 * activity can reach them. One adapter instance is shared: initView attaches it to the
 * RecyclerView and onPostInit gives it the load-more listener.
 */
package com.torretec.feeclouds.lite.me.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseTitleActivity
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.subscribeMain
import app.invoice.adapter.QuotaLogItem
import app.me.callback.AmountAdapterProvider
import app.me.callback.LoadMoreListener
import app.me.callback.QuotaLogCallback
import app.me.callback.RefreshListener
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.me.adapter.AmountDetailRefreshAdapter
import com.torretec.feeclouds.lite.net.bean.UserQuotaLogBean
import com.torretec.feeclouds.lite.net.body.UserQuotaLogBody

class AmountDetailActivity : BaseTitleActivity() {
    /**
     * The page number starts at 1 and is sent as text, so the first request asks for page "1".
     */
    var page: Int = 1
    var loading = false
    val items = ArrayList<QuotaLogItem<UserQuotaLogBean.DataBean.RowsBean>>()

    /**
     * AmountAdapterProvider is the lazy initializer, so the adapter is built on the first
     * getAdapterRefresh call and that same instance is returned after.
     */
    private val adapterDelegate =
        lazy(AmountAdapterProvider(this@AmountDetailActivity))
    fun getAdapterRefresh(): AmountDetailRefreshAdapter = adapterDelegate.value

    override fun initData() {
        loadData()
    }

    fun loadData() {
        RetrofitClient.api
            .getQuotaLog(UserQuotaLogBody(page.toString()))
            .subscribeMain(QuotaLogCallback(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_amount_detail
    }

    override fun onPostInit() {
        findViewById<SwipeRefreshLayout>(ViewIds.srl).setOnRefreshListener(RefreshListener(this))
        // The load-more listener is given the same RecyclerView that initView set this adapter on.
        getAdapterRefresh().setOnLoadMoreListener(LoadMoreListener(this), findViewById(ViewIds.rvAmountDetail))
    }

    override fun initView() {
        setCommonTitle(true, "额度明细")

        findViewById<RecyclerView>(ViewIds.rvAmountDetail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvAmountDetail).adapter =getAdapterRefresh()
    }

}
