/*
 * Routes the user to the invoice detail screen that matches the invoice's type, and posts save
 * requests whose outcome reaches the caller through a SaveCallback. openDetail only starts an
 * activity. saveCheck only sends the request and leaves all follow-up to the callback, such as
 * closing the screen or showing a toast.
 */
package app.invoice.detail

import android.content.Context
import app.common.InvoiceCodeValidator
import app.common.subscribeIoObserveMain
import app.net.client.RetrofitClient
import app.user.InvoiceType
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.body.InvoiceSaveBody

object InvoiceNavigator {
	fun openDetail(
		context: Context,
		checked: Boolean,
		invoiceId: String = "",
		bean: InvoiceDetailBean? = null,
		fpzl: String = ""
	) {

		// A checked invoice takes its type from the bean's fpzl, and falls back to an empty string
		// when bean, data or fpzl is null. An unchecked one uses the fpzl argument, for example
		// "x" when checked is false.
		val type = if (checked) bean?.data?.fpzl ?: "" else fpzl
		when (InvoiceCodeValidator.classifyByType(type)) {
			InvoiceType.vehicle -> {
				InvoiceDetailCheckedVehicleActivity.start(
					context,
					invoiceId,
					checked,
					bean
				)
			}

			InvoiceType.secondCar -> {
				InvoiceDetailCheckedSecondCarActivity.start(
					context,
					invoiceId,
					checked,
					bean
				)
			}

			else -> {
				InvoiceDetailCheckedActivity.open(
					context,
					invoiceId,
					checked,
					bean
				)
			}
		}
	}

	fun saveCheck(checkId: String, invoiceId: String, memo: String, result: SaveCallback) {
		// SaveCallbackAdapter maps the observer's success and failure onto the given SaveCallback.
		subscribeIoObserveMain(
			RetrofitClient.api.saveInvoice(
				InvoiceSaveBody(
					checkId,
					invoiceId,
					memo
				)
			), SaveCallbackAdapter(result)
		)
	}

	interface SaveCallback {
		fun onSaveSuccess(bean: BaseBean)
		fun onSaveError(bean: BaseBean)
	}
}
