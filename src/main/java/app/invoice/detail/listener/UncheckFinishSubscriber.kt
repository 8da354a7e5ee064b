/*
 * Closes the unchecked detail screen when its request succeeds. On failure the server's message is
 * toasted and the screen stays open.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class UncheckFinishSubscriber(val activity: InvoiceDetailUncheckActivity) : ApiObserver<BaseBean>() {
	override fun onSuccess(bean: BaseBean) = activity.finish()
	override fun onFailure(bean: BaseBean) = bean.msg.showToast()
}
