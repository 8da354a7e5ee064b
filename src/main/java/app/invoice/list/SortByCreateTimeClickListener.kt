package app.invoice.list

import android.view.View

class SortByCreateTimeClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.callHighlightTab(1)
        fragment.setSortField("create_time")
        fragment.callUpdateDateSortIcons()
        // Each tap flips the amount sort flag, then reloads the list with it.
        fragment.setAmountSortEnabled(!fragment.isAmountSortEnabled())
        fragment.callLoadInvoices()
    }
}
