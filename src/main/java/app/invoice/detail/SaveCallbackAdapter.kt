/*
 * Adapts an ApiObserver of BaseBean to a SaveCallback, sending success to onSaveSuccess and
 * failure to onSaveError with the same bean.
 */
package app.invoice.detail

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.BaseBean

internal class SaveCallbackAdapter(
	val callback: InvoiceNavigator.SaveCallback
) : ApiObserver<BaseBean>() {
	//	@formatter:off
	override fun onFailure(bean: BaseBean) = callback.onSaveError(bean)
	override fun onSuccess(bean: BaseBean) = callback.onSaveSuccess(bean)
	//	@formatter:on
}
