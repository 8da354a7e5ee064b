/*
 * Dismisses the ManualInputDialog on click, but only while it is currently showing, so repeated
 * taps are harmless.
 */
package app.dialog

import android.view.View

internal class ManualInputCloseClickListener(private val dialog: ManualInputDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.isShowing)
            dialog.dismiss()
    }
}
