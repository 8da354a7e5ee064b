/*
 * Process-wide slot for one invoice detail, null until assigned.
 */
package app.invoice.state

import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

object InvoiceDetailHolder {
    var invoiceDetail: InvoiceDetailBean.DataBean? = null
}
