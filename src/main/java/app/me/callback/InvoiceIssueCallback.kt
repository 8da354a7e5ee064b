/*
 * Handles an invoice issue reply. On success it opens WriteInvoiceSuccessActivity and finishes the
 * form, so Back does not return to it. On failure it toasts the message and leaves the form open.
 */
package app.me.callback

import android.content.Intent
import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceSuccessActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueBean

class InvoiceIssueCallback(private val activity: WriteInvoiceNextActivity) : ApiObserver<InvoiceIssueBean>() {
    override fun onSuccess(bean: InvoiceIssueBean) {
        activity.startActivity(Intent(activity, WriteInvoiceSuccessActivity::class.java))
        activity.finish()
    }

    override fun onFailure(errorBean: InvoiceIssueBean) {
        showToast(errorBean.msg)
    }
}
