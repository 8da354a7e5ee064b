/*
 * Replaces the history fragment's rows with those in a successful response and tells the adapter
 * to redraw the whole list.
 */
package app.invoice.unwritten

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueListBean

class InvoiceHistoryCallback(private val fragment: InvoiceHistoryFragment) :
    ApiObserver<InvoiceIssueListBean>() {
    override fun onSuccess(t: InvoiceIssueListBean) {
        fragment.rows.clear()
        fragment.rows.addAll(t.data.rows)
        fragment.mAdapter.notifyDataSetChanged()
    }
}
