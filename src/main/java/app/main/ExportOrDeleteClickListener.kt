/*
 * Reports export-or-delete taps on the main screen to whatever ToggleListenerHolder holds; with
 * none registered, the tap does nothing.
 */
package app.main

import android.view.View
import com.torretec.feeclouds.lite.main.MainActivity

class ExportOrDeleteClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reports true only when the mode is 0; any other mode reports false.
        ToggleListenerHolder.listener?.onExportOrDeleteClick(activity.currentMode == 0)
    }
}
