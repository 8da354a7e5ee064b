/*
 * Hands the data of a successful invoice detail response to the vehicle activity's fillDetail,
 * while failures use ApiObserver's own handling.
 */
package app.invoice.detail.listener

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class VehicleDetailCallback(private val activity: InvoiceDetailCheckedVehicleActivity) : ApiObserver<InvoiceDetailBean>() {
    override fun onSuccess(bean: InvoiceDetailBean) {
        activity.fillDetail(bean.data)
    }
}
