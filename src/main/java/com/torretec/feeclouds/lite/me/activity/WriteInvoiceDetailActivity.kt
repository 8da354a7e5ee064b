/*
 * Shows the details of one issued invoice, looked up by an integer ID passed in the launch Intent
 * under "issue_id". initView reads that ID, initData requests the detail over the network with a
 * callback built on this activity, and showDetail copies the returned buyer, amount and contact
 * fields into the views and keeps the order rows in orderRows. onPostInit wires the header row and
 * the bottom hint to click listeners built on this activity.
 */
package com.torretec.feeclouds.lite.me.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import app.base.BaseTitleActivity
import app.common.logError
import app.common.subscribeIoObserveMain
import app.me.callback.InvoiceOrdersClickListener
import app.me.callback.InvoiceIssueDetailCallback
import app.me.callback.PdfOpenClickListener
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueDetailBean
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean
import com.torretec.feeclouds.lite.net.body.InvoiceIssueDetailBody
import kotlinx.android.synthetic.main.activity_write_invoice_detail.*

/**
 * 开票详情页面
 */
class WriteInvoiceDetailActivity : BaseTitleActivity() {
    // Stays 0 until initView reads the extra, and becomes -1 when the Intent carries no
    // "issue_id".
    var issueId = 0    //发票ID

    var path = ""
    // Emptied and refilled on each showDetail call, so it holds only the rows of the last loaded
    // detail.
    var orderRows = arrayListOf<InvoiceOrderListBean.DataBean.RowsBean>()//订单小的详情

    companion object {
        /**
         * [issueId]  发票的ID
         */
        fun start(context: Context, issueId: Int) {
            val intent = Intent(context, WriteInvoiceDetailActivity::class.java)
            // The key must match the one initView reads, or the page falls back to -1.
            intent.putExtra("issue_id", issueId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_write_invoice_detail

    override fun initView() {
        setCommonTitle(true, "开票详情")
        issueId = intent.getIntExtra("issue_id", -1)
    }

    override fun onPostInit() {
        //头
        rlInvoiceHead.setOnClickListener(PdfOpenClickListener(this))
        //底部提示
        llBottomHint.setOnClickListener(InvoiceOrdersClickListener(this))
    }

    override fun initData() {
        loadDetail()
    }

    fun loadDetail() {
        // The request body takes whatever issueId holds at call time, so calling this before
        // initView sends 0.
        subscribeIoObserveMain(RetrofitClient.api.getIssueDetail(InvoiceIssueDetailBody(issueId)), InvoiceIssueDetailCallback(this))
    }

    @SuppressLint("SetTextI18n")
    fun showDetail(bean: InvoiceIssueDetailBean.DataBean?) {
        // A null bean leaves every view and orderRows as they were.
        bean?.let {
            logError("path = ${it.path}")
            // The header row is hidden only when path is null. An empty path still shows it.
            if (it.path == null) {
                rlInvoiceHead.visibility = View.GONE
            } else {
                rlInvoiceHead.visibility = View.VISIBLE
            }

            tvHead.text = it.gfmc
            tvTaxNum.text = it.gfsbh
            // Two values share one TextView on separate lines, and the bank name and account below
            // use the same layout.
            tvAddressPhone.text = "${it.gfdz}\n${it.gfdh}"
            tvBankAndNum.text = "${it.gfyh}\n${it.gfzh}"
            tvInvoiceContent.text = it.spmc
            tvInvoicePrice.text = it.jshj
            tvMemo.text = it.memo
            tvEmail.text = it.email
            tvSubmitTime.text = it.submit_time
            // With three detail rows this reads 1张发票，含3个订单, and the invoice count is fixed at 1.
            tvBottomHint.text = "1张发票，含${it.detail.size}个订单"

            orderRows.clear()
            orderRows.addAll(it.detail)
        }
    }

}
