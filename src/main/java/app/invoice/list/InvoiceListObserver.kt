/*
 * Handles the invoice-list responses for InvoiceListFragment: the first page replaces the
 * fragment's rows and a load-more page is appended to them. After each success it writes the count
 * and three statistics totals to the marquee and turns load-more on or off. Failure and error
 * paths stop the refresh spinner, clear loadingMore and end the adapter's load-more state, but
 * only showError hands back the page number.
 */
package app.invoice.list

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.InvoiceListBean

class InvoiceListObserver(
    private val fragment: InvoiceListFragment
) : ApiObserver<InvoiceListBean>() {

    /**
     * Unlike showError, this leaves pageNo incremented and calls loadMoreEnd(true) rather than
     * loadMoreFail.
     */
    override fun onFailure(t: InvoiceListBean) {
        fragment.loadingMore = false
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).apply {
            isRefreshing = false
        }
        fragment.mRefreshAdapter.loadMoreEnd(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(t: InvoiceListBean) {
        if (!fragment.loadingMore) {
            fragment.invoices.clear()
        }
        fragment.invoices.addAll(t.data.rows)
        // Applied to all rows, not just new ones, so the whole list matches editMode.
        fragment.invoices.forEach { it.isShow = fragment.editMode }
        fragment.mRefreshAdapter.notifyDataSetChanged()
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).isRefreshing = false
        val statistics = t.data.statistics
        fragment.requireView().findViewById<TextView>(ViewIds.tvMarquee).text =
            "共：${t.data.count}张    价税合计：${statistics.total_jshj}元    金额：${statistics.total_je}元    税额：${statistics.total_se}元    "
        // Load-more stops once every row is shown, and starts again when a reload brings more.
        fragment.mRefreshAdapter.setEnableLoadMore(fragment.invoices.size < t.data.count)
        // For example, with a count of 45 and 40 rows held, load-more stays on; once 45 are held
        // it turns off, and loadingMore is cleared last.
        fragment.mRefreshAdapter.loadMoreComplete()
        fragment.loadingMore = false
    }

    /**
     * For example, if loading page 3 fails, pageNo drops back to 2 and the next load-more asks for
     * 3 again; a failed first-page load leaves pageNo at 1.
     */
    override fun showError(error: String) {
        // A failed load-more gives its page back, so the retry asks for the same page.
        if (fragment.loadingMore) fragment.pageNo--
        fragment.loadingMore = false
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).isRefreshing = false
        fragment.mRefreshAdapter.loadMoreFail()
    }
}
