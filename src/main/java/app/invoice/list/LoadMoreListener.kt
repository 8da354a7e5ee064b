/*
 * Turns the adapter's load-more request into a fetch of the next page, appended to the list.
 */
package app.invoice.list

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(
    private val fragment: InvoiceListFragment
) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.loadingMore = true
        fragment.pageNo++
        fragment.loadInvoices()
    }
}
