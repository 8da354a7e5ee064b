/*
 * Makes a swipe-to-refresh reload the invoice list from page one.
 */
package app.invoice.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(
    private val fragment: InvoiceListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.reloadFirstPage()
    }
}
