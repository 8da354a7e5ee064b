package app.main

import android.view.View
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * Flips the select-all state on each click, notifying the listener with the new value before the
 * flag changes.
 */
class MainToggleListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view is refreshed from the value before the flip.
        MainActivity.updateSelectAllView(activity, MainActivity.isAllSelectedOf(activity))
        ToggleListenerHolder.instance.listener?.onExpandedChanged(!MainActivity.isAllSelectedOf(activity))
        MainActivity.setAllSelected(activity, !MainActivity.isAllSelectedOf(activity))
    }
}
