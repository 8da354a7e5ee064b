/*
 * Toggles select-all on the main screen: it refreshes the view, tells the registered toggle
 * listener the new value and stores the new value in MainActivity.isAllSelected.
 */
package app.main

import android.view.View
import com.torretec.feeclouds.lite.main.MainActivity

class SelectAllClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The view gets the current value, the listener gets its inverse, and the stored flag
        // flips last. From false, the view gets false, the listener true, and the flag becomes
        // true.
        activity.updateSelectAllView(activity.isAllSelected)
        // A null listener is skipped, but the view and the flag still change.
        ToggleListenerHolder.listener?.onSelectAllChanged(!activity.isAllSelected)
        activity.isAllSelected = !activity.isAllSelected

    }
}
