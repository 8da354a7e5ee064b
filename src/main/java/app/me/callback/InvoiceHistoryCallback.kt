/*
 * Replaces the invoice history on success: the rows are cleared, refilled from the response and
 * the adapter is notified. Clearing first keeps a reload from duplicating rows.
 */
package app.me.callback

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.InvoiceHistoryActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueListBean

class InvoiceHistoryCallback(private val activity: InvoiceHistoryActivity) : ApiObserver<InvoiceIssueListBean>() {
    override fun onSuccess(info: InvoiceIssueListBean) {
        activity.rows.clear()
        activity.rows.addAll(info.data.rows)
        activity.mAdapter.notifyDataSetChanged()
    }
}
