package app.invoice.detail.listener

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

/**
 * bean.data may be null and is passed unchanged to bindData.
 */
class UncheckDataSubscriber(private val activity: InvoiceDetailUncheckActivity) : ApiObserver<InvoiceDetailBean>() {
	//	@formatter:off
	override fun onSuccess(bean: InvoiceDetailBean) = activity.bindData(bean.data)
	//	@formatter:on
}
