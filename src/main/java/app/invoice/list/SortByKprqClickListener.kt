package app.invoice.list

import android.view.View

class SortByKprqClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.callHighlightTab(0)
        fragment.setSortField("kprq")
        fragment.callEnterEditMode()
        // Each tap flips the date sort flag before the list reloads.
        fragment.setDateSortEnabled(!fragment.isDateSortEnabled())
        fragment.callLoadInvoices()
    }
}
