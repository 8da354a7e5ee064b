/*
 * Performs the same toggle as SelectAllClickListener, attached to the select-all icon. Both share
 * MainActivity.isAllSelected, so a tap on either flips the same state.
 */
package app.main

import android.view.View
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * Flips the select-all state on each click, notifying the listener with the new value before the
 * flag changes.
 */
class SelectAllIconClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view is refreshed from the value before the flip.
        activity.updateSelectAllView(activity.isAllSelected)
        // With no listener registered, only the view and the flag change.
        ToggleListenerHolder.listener?.onSelectAllChanged(!activity.isAllSelected)
        activity.isAllSelected = !activity.isAllSelected
    }
}
