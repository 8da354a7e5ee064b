/*
 * Collects the checked rows' ids and their summed price, then opens the invoice writing screen
 * with both. With nothing checked, it shows a toast instead.
 */
package app.invoice.unwritten

import android.view.View
import app.common.logError
import app.common.showToast
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity
import java.math.BigDecimal

class SubmitOrderClickListener(private val fragment: UnwrittenInvoiceFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val sb = StringBuilder()
        // Checked prices are added up as decimals, e.g. 0.1 + 0.2 = 0.3, passed on as "0.3".
        var tempPrice = BigDecimal.ZERO
        fragment.rows.forEach {
            if (it.isCheck) {
                sb.append(it.id).append(",")
                tempPrice += it.price.toBigDecimal()
            }
        }
        // Each checked id adds at least a comma, so the builder is empty only when no row is
        // checked.
        if (sb.toString().isEmpty()) {
            showToast("请选择订单")
            return
        }
        logError("sb.toString() = ${sb.toString().dropLast(1)}  tempPrice = $tempPrice  ")

        //开票明细
        fragment.context?.let { WriteInvoiceNextActivity.start(it, sb.toString().dropLast(1), tempPrice.toPlainString()) }

    }


}
