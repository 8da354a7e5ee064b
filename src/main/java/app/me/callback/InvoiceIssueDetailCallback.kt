package app.me.callback

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceDetailActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueDetailBean

class InvoiceIssueDetailCallback(private val activity: WriteInvoiceDetailActivity) : ApiObserver<InvoiceIssueDetailBean>() {
    override fun onSuccess(data: InvoiceIssueDetailBean) {
        // Path is stored before rendering (empty when the issue has no PDF); until this succeeds, the
        // PDF click sees the old path.
        activity.path = data.data.path ?: ""
        activity.showDetail(data.data)
    }
}
