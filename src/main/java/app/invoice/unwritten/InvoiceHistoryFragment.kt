/*
 * Shows the invoice history list. bindViews builds the adapter over the rows list and attaches it,
 * initView adds the item-click handler, and initData requests the list. The callback for that
 * request refills rows and refreshes the adapter.
 */
package app.invoice.unwritten

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTitleFragment
import app.common.subscribeIoObserveMain
import app.invoice.adapter.InvoiceHistoryAdapter
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueListBean
import com.torretec.feeclouds.lite.net.body.InvoiceIssueListBody
import kotlinx.android.synthetic.main.fragment_invoice_history.*

class InvoiceHistoryFragment : BaseTitleFragment() {


    lateinit var mAdapter: InvoiceHistoryAdapter

    // Passed to the adapter in bindViews; the callback clears and refills this list rather than
    // assigning a new one.
    val rows = arrayListOf<InvoiceIssueListBean.DataBean.RowsBean>()

    override fun initData() {
        loadInvoices()
    }

    override fun initView() {
        // Needs bindViews to have run first; otherwise reading the lateinit mAdapter throws.
        mAdapter.setOnItemClickListener(InvoiceHistoryItemClickListener(this))
    }


    private fun loadInvoices() {
        subscribeIoObserveMain(
            RetrofitClient.api.getIssueList(InvoiceIssueListBody()),
            InvoiceHistoryCallback(this)
        )
    }

    override fun bindViews(view: View) {
        rvUnWriteInvoice.layoutManager = LinearLayoutManager(context)
        mAdapter = InvoiceHistoryAdapter(rows)
        rvUnWriteInvoice.adapter = mAdapter

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invoice_history
    }
}
