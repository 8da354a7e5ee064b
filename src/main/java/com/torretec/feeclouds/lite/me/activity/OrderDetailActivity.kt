/*
 * Shows order rows in one of two modes, picked by the from_write_invoice extra. When the flag is
 * set, the rows come from a serialized list in the passed bundle and the write-invoice button is
 * hidden. Otherwise the button is shown and the list is fetched through OrderListCallback, which
 * gets this activity. initView reads the flag and builds the adapter, so it must run before
 * initData, which uses both.
 */
package com.torretec.feeclouds.lite.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.subscribeMain
import app.invoice.adapter.OrderDetailAdapter
import app.me.callback.WriteInvoiceClickListener
import app.me.callback.OrderListCallback
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean
import com.torretec.feeclouds.lite.net.body.InvoiceOrderListBody

class OrderDetailActivity : BaseTitleActivity() {
    companion object OrderDetailLauncher {

        /**
         * fromWriteInvoice defaults to false and bundle to null, so start(context) alone opens the
         * fetching mode.
         */
        fun start(context: Context, fromWriteInvoice: Boolean = false, bundle: Bundle? = null) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("from_write_invoice", fromWriteInvoice)
            intent.putExtra("bundle_key_intent", bundle)
            context.startActivity(intent)
        }
    }

    val orders = arrayListOf<InvoiceOrderListBean.DataBean.RowsBean>()
    lateinit var mAdapter: OrderDetailAdapter
    var fromWriteInvoice = false

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun initView() {
        setCommonTitle(true, "订单详情")
        fromWriteInvoice = intent.getBooleanExtra("from_write_invoice", false)

        findViewById<RecyclerView>(ViewIds.rvOrderDetail).layoutManager =
            LinearLayoutManager(this)
        mAdapter = OrderDetailAdapter(orders)
        findViewById<RecyclerView>(ViewIds.rvOrderDetail).adapter = mAdapter
    }

    override fun onPostInit() {
        // The listener is attached in both modes. While the view is GONE it receives no clicks.
        findViewById<TextView>(ViewIds.tvWriteInvoice).setOnClickListener(WriteInvoiceClickListener(this))

    }

    override fun initData() {
        if (fromWriteInvoice) {
            findViewById<TextView>(ViewIds.tvWriteInvoice).visibility = View.GONE
            // With the flag set, the caller must pass a bundle whose "bundle_key" holds an
            // ArrayList of order rows. A missing bundle or a value of another type fails here at
            // runtime.
            val data = intent.getBundleExtra("bundle_key_intent")
            // Clearing first stops a repeated initData from listing the rows twice.
            orders.clear()
            orders.addAll(data.getSerializable("bundle_key") as ArrayList<InvoiceOrderListBean.DataBean.RowsBean>)
            mAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(ViewIds.tvWriteInvoice).visibility = View.VISIBLE
            loadOrders()
        }
    }

    fun loadOrders() {
        RetrofitClient.api.getOrderList(InvoiceOrderListBody())
            .subscribeMain(
                OrderListCallback(this)
            )
    }

}
