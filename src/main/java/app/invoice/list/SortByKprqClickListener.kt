/*
 * Selects tab 0, sorts by kprq and refreshes the create-time icons. It then flips dateSortEnabled
 * and reloads the first page, so each tap alternates the flag before the reload reads it.
 */
package app.invoice.list

import android.view.View

class SortByKprqClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.highlightTab(0)
        fragment.sortField = "kprq"
        fragment.updateCreateTimeSortIcons()
        fragment.dateSortEnabled = !fragment.dateSortEnabled
        fragment.reloadFirstPage()
    }
}
