/*
 * Replaces the unwritten invoice fragment's rows with those of a successful response and redraws
 * the whole list.
 */
package app.invoice.unwritten

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean

class OrderListCallback(private val fragment: UnwrittenInvoiceFragment) :
    ApiObserver<InvoiceOrderListBean>() {
    override fun onSuccess(t: InvoiceOrderListBean) {
        fragment.rows.clear()
        fragment.rows.addAll(t.data.rows)
        fragment.mAdapter.notifyDataSetChanged()
    }
}
