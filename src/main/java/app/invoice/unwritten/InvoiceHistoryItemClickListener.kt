/*
 * Opens the invoice detail screen for the tapped history row, passing that row's id; if the
 * fragment has no context, nothing opens.
 */
package app.invoice.unwritten

import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceDetailActivity

class InvoiceHistoryItemClickListener(private val fragment: InvoiceHistoryFragment) :
    BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: CommonViewHolder, position: Int) {
        fragment.context?.let {
            WriteInvoiceDetailActivity.start(it, fragment.rows[position].id)
        }
    }
}
