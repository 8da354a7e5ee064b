/*
 * Handles taps on the edit toggle. While the toggle reads 编辑, it shows or hides the edit bar;
 * otherwise it leaves selection mode.
 */
package app.invoice.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds

class EditToggleClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        if (tvEdit.text == "编辑") {
            val llEdit = fragment.requireView().findViewById<LinearLayout>(ViewIds.llEditView)
            // A GONE bar is shown, and any other visibility, INVISIBLE included, hides it.
            if (llEdit.visibility == View.GONE) {
                fragment.showEditBar()
            } else {
                fragment.hideEditBar()
            }
        } else {
            // Leaving selection turns edit mode off, restores the 编辑 label and returns to the main
            // mode.
            fragment.applyEditMode(false)

            val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
            tvEdit.text = "编辑"
            fragment.switchMainMode()
            // Unchecks every invoice so the next selection starts empty.
            for (record in fragment.invoices) {
                record.isCheck = false
            }
        }
    }
}
