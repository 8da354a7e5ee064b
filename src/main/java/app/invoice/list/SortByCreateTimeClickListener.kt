package app.invoice.list

import android.view.View

class SortByCreateTimeClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.highlightTab(1)
        fragment.sortField = "create_time"
        fragment.updateDateSortIcons()
        // Each tap flips the create-time sort flag, then reloads the list with it.
        fragment.createTimeSortEnabled = !fragment.createTimeSortEnabled
        fragment.reloadFirstPage()
    }
}
