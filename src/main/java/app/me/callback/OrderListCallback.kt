/*
 * On every successful response, replaces the activity's orders with the returned rows and redraws
 * the adapter. Null or empty rows leave the list empty.
 */
package app.me.callback

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.OrderDetailActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean

class OrderListCallback(private val activity: OrderDetailActivity) :
    ApiObserver<InvoiceOrderListBean>() {
    override fun onSuccess(t: InvoiceOrderListBean) {
        activity.orders.clear()
        if (t.data.rows?.isNotEmpty() == true) {
            activity.orders.addAll(t.data.rows!!)
        }
        activity.mAdapter.notifyDataSetChanged()
    }
}
