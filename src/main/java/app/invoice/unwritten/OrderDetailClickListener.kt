/*
 * Opens the order detail screen through OrderDetailActivity.start; with no fragment context,
 * nothing happens.
 */
package app.invoice.unwritten

import android.view.View
import com.torretec.feeclouds.lite.me.activity.OrderDetailActivity

class OrderDetailClickListener(private val fragment: MeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.context?.let {
            OrderDetailActivity.start(it)
        }
    }
}
