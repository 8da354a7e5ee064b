/*
 * Shows an invoice's money totals, memo and line items, all taken from
 * InvoiceDetailHolder.invoiceDetail inside initView. The totals and memo go straight into
 * TextViews. The line items are copied into details, which the lazily built FeeDetailAdapter is
 * given. The RecyclerView gets its adapter only after the copy, so the first layout already sees
 * the rows. With no invoice in the holder, the labels keep their layout text and the list stays
 * empty.
 */
package com.torretec.feeclouds.lite.invoice.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.formatMoney
import app.invoice.detail.adapter.FeeDetailAdapter
import app.invoice.state.InvoiceDetailHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class FeeDetailActivity : BaseTitleActivity() {
    /**
     * Filled once in initView before the adapter is attached, so no notify call follows the add.
     */
    val details = ArrayList<InvoiceDetailBean.DataBean.InvoiceDetailsBean>()
    private val mAdapter: FeeDetailAdapter by lazy { FeeDetailAdapter(details) }
    override fun getLayoutId(): Int {
        return R.layout.activity_fee_detail
    }

    override fun initView() {
        setCommonTitle(true, "费用明细")

        val bean = InvoiceDetailHolder.invoiceDetail
        bean?.apply {

            this@FeeDetailActivity.findViewById<TextView>(ViewIds.tvHj)
                .text = je?.formatMoney() ?: ""
            this@FeeDetailActivity.findViewById<TextView>(ViewIds.tvSe)
                .text = se?.formatMoney() ?: ""
            this@FeeDetailActivity.findViewById<TextView>(ViewIds.tvJshj)
                .text = jshj?.formatMoney() ?: ""
            this@FeeDetailActivity.findViewById<TextView>(ViewIds.tvMemo)
                .text = bz ?: ""
        }


        InvoiceDetailHolder.invoiceDetail?.apply {

            // A null list adds nothing and leaves details empty.
            invoice_details?.let {
                details.addAll(it)

            }
        }

        findViewById<RecyclerView>(ViewIds.rvFeeDetail).apply {
            layoutManager = object : LinearLayoutManager(this@FeeDetailActivity) {
                // Returning false stops this list from scrolling vertically by itself.
                override fun canScrollVertically(): Boolean = false
            }
            adapter = mAdapter

        }
    }
}
