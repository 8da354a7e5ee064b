/*
 * Lists invoice orders in a RecyclerView and requests them again from the order-list endpoint
 * every time the fragment resumes. bindViews builds the adapter over the rows field and attaches
 * it. initView then wires the item-click listener and the tvNext submit listener, both given this
 * fragment. loadInvoices hands the request Observable and an OrderListCallback to
 * subscribeIoObserveMain.
 */
package app.invoice.unwritten

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTitleFragment
import app.common.subscribeIoObserveMain
import app.invoice.adapter.UnWriteInvoiceAdapter
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean
import com.torretec.feeclouds.lite.net.body.InvoiceOrderListBody

class UnwrittenInvoiceFragment : BaseTitleFragment() {

    lateinit var mAdapter: UnWriteInvoiceAdapter
    val rows = ArrayList<InvoiceOrderListBean.DataBean.RowsBean>()

    override fun getLayoutId(): Int = R.layout.fragment_un_write_invoice

    override fun initView() {
        // mAdapter is lateinit and is only set in bindViews, so this throws unless bindViews has
        // already run.
        mAdapter.setOnItemClickListener(InvoiceCheckListener(this))
        requireView().findViewById<TextView>(R.id.tvNext)
            .setOnClickListener(SubmitOrderClickListener(this))
    }

    override fun bindViews(view: View) {
        view.findViewById<RecyclerView>(R.id.rvUnWriteInvoice).run {
            layoutManager = LinearLayoutManager(this@UnwrittenInvoiceFragment.context)
            this@UnwrittenInvoiceFragment.mAdapter = UnWriteInvoiceAdapter(rows)
            adapter = this@UnwrittenInvoiceFragment.mAdapter
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        loadInvoices()
    }

    private fun loadInvoices() {
        subscribeIoObserveMain(
            RetrofitClient.api.getOrderList(InvoiceOrderListBody("1")),
            OrderListCallback(this)
        )
    }
}
