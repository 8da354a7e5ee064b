/*
 * Toggles the checked state of the tapped row in the fragment's rows and rebinds only that item,
 * so its check icon follows the new value.
 */
package app.invoice.unwritten

import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder

class InvoiceCheckListener(private val fragment: UnwrittenInvoiceFragment) :
    BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: CommonViewHolder, position: Int) {
        fragment.rows[position].isCheck = !fragment.rows[position].isCheck
        fragment.mAdapter.notifyItemChanged(position)
    }

}
