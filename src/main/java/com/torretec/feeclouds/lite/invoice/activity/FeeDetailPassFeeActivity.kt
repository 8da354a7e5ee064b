/*
 * Lists an invoice's line items through PassFeeDetailAdapter, taking them from
 * InvoiceDetailHolder.invoiceDetail. The RecyclerView gets the adapter before the items are added
 * to details. notifyDataSetChanged then has to run for the rows to appear. With no invoice in the
 * holder, the list stays empty.
 */
package com.torretec.feeclouds.lite.invoice.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.invoice.detail.adapter.PassFeeDetailAdapter
import app.invoice.state.InvoiceDetailHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class FeeDetailPassFeeActivity: BaseTitleActivity() {
    val details = ArrayList<InvoiceDetailBean.DataBean.InvoiceDetailsBean>()
    private val mAdapter: PassFeeDetailAdapter by lazy { PassFeeDetailAdapter(details) }
    override fun getLayoutId(): Int {
       return R.layout.activity_fee_detail_pass_fee
    }

    override fun initView() {

        setCommonTitle(true, "费用明细")
        findViewById<RecyclerView>(ViewIds.rvPassFee).apply {
            layoutManager = LinearLayoutManager(this@FeeDetailPassFeeActivity)
            adapter = mAdapter
        }

        InvoiceDetailHolder.invoiceDetail?.apply {
            invoice_details?.let { details.addAll(it) }
            // Runs even when invoice_details is null, which then redraws an empty list.
            mAdapter.notifyDataSetChanged()
        }

    }
    /**
     * Left empty; the loading happens in initView.
     */
    override fun initData() {

    }

}
