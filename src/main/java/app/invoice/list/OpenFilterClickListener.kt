/*
 * Opens the main activity's drawer when the invoice list's filter control is tapped.
 */
package app.invoice.list

import android.view.View
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * The is-check guards the cast below, so the cast cannot fail.
 */
class OpenFilterClickListener(private val fragment: InvoiceListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing when the fragment is hosted outside MainActivity.
        if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).openDrawer()
        }
    }
}
