package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity

class VehicleSaveClickListener(private val activity: InvoiceDetailCheckedVehicleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The save button stores the check result with the memo.
        activity.saveCheck()
    }
}
