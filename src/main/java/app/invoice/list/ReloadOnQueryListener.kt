/*
 * Reloads the invoice list from its first page whenever the shared query state reports a change.
 */
package app.invoice.list

import app.main.InvoiceQueryState.QueryListener

class ReloadOnQueryListener(
    private val fragment: InvoiceListFragment
) : QueryListener {

    /**
     * A query change restarts paging from page 1.
     */
    override fun onClick() {
        fragment.reloadFirstPage()
    }
}
