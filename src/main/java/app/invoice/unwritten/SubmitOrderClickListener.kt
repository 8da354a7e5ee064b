package app.invoice.unwritten

import android.content.Intent
import android.view.View
import app.common.logError
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

class SubmitOrderClickListener(private val fragment: UnwrittenInvoiceFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val sb = StringBuilder()
        // Checked prices are added up as a Double, e.g. 12.5 + 7.5 = 20.0, passed on as "20.0".
        var tempPrice = 0.00
        fragment.rows.forEach {
            if (it.isCheck) {
                // Each id is followed by a comma. The ids 3 and 7 build "3,7,", and dropLast(1)
                // trims it to "3,7".
                sb.append(it.id).append(",")
                tempPrice += it.price
            }
        }
        // An empty builder means no row is checked, so nothing is opened.
        if (sb.toString().isEmpty()) {
            showToast("请选择订单")
            return
        }
        logError("sb.toString() = ${sb.toString().dropLast(1)}  tempPrice = $tempPrice  ")

        //开票明细
        fragment.startActivity(Intent(fragment.context, WriteInvoiceNextActivity::class.java))
        fragment.context?.let { WriteInvoiceNextActivity.start(it, sb.toString().dropLast(1), tempPrice.toString()) }

    }


}
