/*
 * Opens FeeDetailVehicleActivity from the vehicle invoice detail screen on click, using an intent
 * that carries no extras.
 */
package app.invoice.detail.listener

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailVehicleActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity

class OpenFeeDetailClickListener(private val activity: InvoiceDetailCheckedVehicleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, FeeDetailVehicleActivity::class.java))
    }
}
