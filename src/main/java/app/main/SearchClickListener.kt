/*
 * Runs a search from the drawer. It hides the keyboard, joins each start and end pair into a
 * comma-separated range, lets the activity collect the parameters, notifies the query listener and
 * closes the right drawer.
 */
package app.main

import android.view.Gravity
import android.view.View
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.view.CompatDrawerLayout

class SearchClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.hideKeyboard()
        var startTime = InvoiceQueryState.kprqStart
        var endTime = InvoiceQueryState.kprqEnd
        // A range is written only when both ends are set: a start A and an end B give "A,B".
        // Otherwise the earlier range value stays as it was.
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            InvoiceQueryState.kprqRange = "$startTime,$endTime"
        }
        startTime = InvoiceQueryState.createTimeStart
        endTime = InvoiceQueryState.createTimeEnd
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            InvoiceQueryState.createTimeRange = "$startTime,$endTime"
        }
        // The ranges are already written when this call and the listener run.
        activity.collectQueryParams()
        InvoiceQueryState.queryListener?.onClick()
        activity.findViewById<CompatDrawerLayout>(ViewIds.drawerLayout).closeDrawer(Gravity.RIGHT)
    }
}
