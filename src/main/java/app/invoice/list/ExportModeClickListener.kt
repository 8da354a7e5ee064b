/*
 * Handles the export-mode tap on the invoice list: it switches the main mode to 0, relabels the
 * edit button, hides the edit bar, then enters edit mode.
 */
package app.invoice.list

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds

class ExportModeClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.switchMainMode(0)

        // requireView throws if the fragment has no view, so this only works while the list is on
        // screen.
        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        // The label 取消 puts item taps into selection mode.
        tvEdit.text = "取消"
        fragment.hideEditBar()
        fragment.enterEditMode()
    }
}
