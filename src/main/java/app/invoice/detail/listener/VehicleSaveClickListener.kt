package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity

class VehicleSaveClickListener(private val activity: InvoiceDetailCheckedVehicleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The save button only refreshes the check status here.
        activity.queryCheckResult()
    }
}
