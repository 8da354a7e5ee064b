/*
 * Reacts to the outcome of saving from the vehicle detail screen.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.input.ui.FinishCallbackHolder
import app.invoice.detail.InvoiceNavigator
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

internal class VehicleSaveCallback(
	val activity: InvoiceDetailCheckedVehicleActivity
) : InvoiceNavigator.SaveCallback {
	//	@formatter:off
	override fun onSaveSuccess(bean: BaseBean) {
		// The shared finish callback runs first, if one is registered, before the screen closes
		// and the success toast shows. An error only toasts the message.
		FinishCallbackHolder.callback?.run()
		activity.finish()
		"保存成功".showToast()
	}
	override fun onSaveError(bean: BaseBean) = bean.msg.showToast()
	//	@formatter:on
}
