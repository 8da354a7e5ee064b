/*
 * Resets the search drawer. It empties the number, code and four date fields, resets
 * InvoiceQueryState and the two stored start times, and deselects every chosen tag in both tag
 * flows. Each tag flow ends with a single notifyDataChanged, so the layout redraws once after all
 * its deselections.
 */
package app.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.main.MainActivity
import com.zhy.view.flowlayout.TagFlowLayout

class ResetClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<EditText>(ViewIds.tvInvoiceNum).setText("")
        activity.findViewById<EditText>(ViewIds.tvInvoiceCode).setText("")
        activity.findViewById<TextView>(ViewIds.tvKprqStart).text = ""
        activity.findViewById<TextView>(ViewIds.tvKprqEnd).text = ""
        activity.findViewById<TextView>(ViewIds.tvCreateTimeStart).text = ""
        activity.findViewById<TextView>(ViewIds.tvCreateTimeEnd).text = ""
        // clear runs after the fields are emptied, so the state ends with empty strings either
        // way; queryListener is kept.
        InvoiceQueryState.clear()
        // The stored start days go too, so a later end date is not checked against them.
        activity.kprqStartMillis = 0
        activity.createTimeStartMillis = 0
        val invoicePairs = activity.findViewById<TagFlowLayout>(ViewIds.flowLayoutInvoice)
        val invoiceAdapter = invoicePairs.adapter
        // Each selected index is passed to the adapter's unSelected, then notifyDataChanged is called once.
        val invoiceSelected = invoicePairs.selectedList
        invoiceSelected.forEach {
            invoiceAdapter.unSelected(
                it,
                activity.findViewById(ViewIds.flowLayoutInvoice)
            )
        }
        invoiceAdapter.notifyDataChanged()
        // The check tags repeat the invoice steps with their own layout and adapter.
        val checkPairs = activity.findViewById<TagFlowLayout>(ViewIds.flowLayoutCheck)
        val checkAdapter = checkPairs.adapter
        val checkSelected = checkPairs.selectedList
        checkSelected.forEach {
            checkAdapter.unSelected(
                it,
                activity.findViewById(ViewIds.flowLayoutCheck)
            )
        }
        checkAdapter.notifyDataChanged()
    }
}
