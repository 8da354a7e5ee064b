/*
 * Handles a request made from the checked detail screen. Success closes the screen, while failure
 * toasts the server's message and leaves the screen open.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class CheckedFinishSubscriber(val activity: InvoiceDetailCheckedActivity) : ApiObserver<BaseBean>() {
	//	@formatter:off
	override fun onSuccess(bean: BaseBean) = activity.finish()
	override fun onFailure(bean: BaseBean) = bean.msg.showToast()
	//	@formatter:on
}
