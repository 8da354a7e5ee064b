/*
 * Switches the invoice list from browsing into delete selection, hiding the edit bar before
 * entering edit mode.
 */
package app.invoice.list

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds

class DeleteModeClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Uses mode 1 where ExportModeClickListener uses mode 0; the other steps match.
        fragment.switchMainMode(1)

        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        // The 取消 label marks selection mode, because item taps and the edit toggle test this text.
        tvEdit.text = "取消"
        fragment.hideEditBar()
        fragment.enterEditMode()
    }
}
