/*
 * Shows a vertical list of issued invoices. initView attaches an adapter over the rows list.
 * initData then sends one issue-list request, and its result goes to InvoiceHistoryCallback, which
 * is given this activity.
 */
package com.torretec.feeclouds.lite.me.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.subscribeMain
import app.invoice.adapter.InvoiceHistoryAdapter
import app.me.callback.InvoiceHistoryCallback
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueListBean
import com.torretec.feeclouds.lite.net.body.InvoiceIssueListBody

class InvoiceHistoryActivity : BaseTitleActivity() {

    /**
     * The adapter is built on this list. The list is public, like mAdapter, so code holding the
     * activity can reach both.
     */
    val rows = arrayListOf<InvoiceIssueListBean.DataBean.RowsBean>()
    lateinit var mAdapter: InvoiceHistoryAdapter

    override fun getLayoutId() = R.layout.activity_invoice_history

    override fun initView() {
        setCommonTitle(true, "开票历史")
        findViewById<RecyclerView>(ViewIds.rvUnWriteInvoice).layoutManager =
            LinearLayoutManager(this)
        // mAdapter is lateinit, so anything that touches it before initView has run throws.
        mAdapter = InvoiceHistoryAdapter(rows)

        findViewById<RecyclerView>(ViewIds.rvUnWriteInvoice).adapter = mAdapter

    }

    override fun initData() {
        loadInvoices()
    }

    fun loadInvoices() {

        RetrofitClient.api.getIssueList(InvoiceIssueListBody())
            .subscribeMain(InvoiceHistoryCallback(this))

    }
}
