/*
 * Routes a tap on an invoice row by the edit toggle's label. In selection mode it flips that
 * invoice's check flag and redraws the list; otherwise it opens a detail screen chosen by the
 * invoice's is_check value.
 */
package app.invoice.list

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.logError
import app.invoice.detail.InvoiceNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity

class InvoiceItemClickListener(private val fragment: InvoiceListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int) {
        logError("position $position")

        val tvEdit = fragment.requireView().findViewById<TextView>(ViewIds.tvEdit)
        // A 取消 label means the list is in selection mode, as set by DeleteModeClickListener.
        if (tvEdit.text == "取消") {
            // position indexes fragment.invoices directly, so the adapter's rows must stay in step
            // with that list.
            fragment.invoices[position].isCheck = !fragment.invoices[position].isCheck
            fragment.mRefreshAdapter.notifyDataSetChanged()
        } else {
            // An is_check of 1 opens the checked detail through InvoiceNavigator and passes fpzl.
            // Any other value, such as 0, opens InvoiceDetailUncheckActivity.
            if (fragment.invoices[position].is_check == 1) {
                // A detached fragment has a null context, and then the tap does nothing.
                fragment.context?.let {
                    InvoiceNavigator.openDetail(
                        it, false, fragment.invoices[position].id,
                        fpzl = fragment.invoices[position].fpzl
                    )
                }
            } else {
                fragment.context?.let {
                    InvoiceDetailUncheckActivity.start(it, fragment.invoices[position].id, false)
                }
            }
        }
    }
}
