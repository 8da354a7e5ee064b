package app.invoice.detail.listener

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class CheckedDataSubscriber(private val activity: InvoiceDetailCheckedActivity) : ApiObserver<InvoiceDetailBean>() {
	/**
	 * bean.data may be null and is passed unchanged to bindInvoice.
	 */
	override fun onSuccess(bean: InvoiceDetailBean) = activity.bindInvoice(bean.data)
}
