package app.invoice.list

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds

class DeleteModeClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Uses tab 1 where CancelEditClickListener uses tab 0; the other steps match.
        fragment.selectMainTab(1)

        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        tvEdit.text = "取消"
        fragment.hideEditBar()
        fragment.enterEditMode()
    }
}
