/*
 * Handles the result of checking an unchecked invoice. Success opens the checked detail screen for
 * the returned bean and closes this one. Failure shows either a closing dialog or a toast.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.invoice.detail.InvoiceNavigator
import app.net.client.ApiObserver
import app.user.MessageDialogHelper
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class UncheckDetailSubscriber(val activity: InvoiceDetailUncheckActivity) :
	ApiObserver<InvoiceDetailBean>() {
	//	@formatter:off
	override fun onFailure(bean: InvoiceDetailBean) {
		// Code 20409 gets a message dialog whose confirm closes the screen. Any other failure only
		// toasts the message.
		if (bean.code == "20409") {
			MessageDialogHelper.show(activity, bean, UncheckDetailCloseListener(this), true)
		} else {
			bean.msg.showToast()
		}
	}

	override fun onSuccess(bean: InvoiceDetailBean) {
		// Use the memo entered on this screen when the response carries none
		if (bean.data?.memo == null || bean.data?.memo?.isEmpty() == true) {
			bean.data?.memo = activity.memo
		}
		// Because checked is true, openDetail picks the screen from bean.data.fpzl.
		InvoiceNavigator.openDetail(activity, true, bean = bean)
		activity.finish()
	}
	//	@formatter:on
}
