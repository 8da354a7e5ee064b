/*
 * Pins the SwipeRefreshLayout to its current measured height by writing that height back into its
 * layout params as a fixed pixel size.
 */
package app.invoice.list

import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torretec.feeclouds.lite.R.id as ViewIds

class ListHeightRunnable(private val fragment: InvoiceListFragment) : Runnable {
    override fun run() {
        //获取SwipeRefreshLayout的高度
        val refreshView = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice)
        // height is 0 until the view has been laid out, so this only fixes a useful size when it
        // runs after layout.
        val height = refreshView.height
        //动态设置SwipeRefreshLayout的布局高度
        val layoutParams: ViewGroup.LayoutParams = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).layoutParams
        layoutParams.height = height

        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).layoutParams = layoutParams
    }
}
