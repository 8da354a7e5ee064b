package app.invoice.list

import android.view.View

/**
 * Hides the list fragment's edit bar whenever the edit panel is clicked.
 */
class EditPanelClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hideEditBar()
    }
}
