/*
 * Observes a save from the unchecked screen. Success runs the shared finish callback if one is
 * set, then closes the screen and toasts success. Failure toasts the message.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.input.ui.FinishCallbackHolder
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class UncheckSaveSubscriber(private val activity: InvoiceDetailUncheckActivity) : ApiObserver<BaseBean>() {
	//	@formatter:off
	override fun onSuccess(bean: BaseBean) {
		FinishCallbackHolder.callback?.run()
		activity.finish()
		"保存成功".showToast()
	}
	override fun onFailure(bean: BaseBean) = bean.msg.showToast()
	//	@formatter:on
}
