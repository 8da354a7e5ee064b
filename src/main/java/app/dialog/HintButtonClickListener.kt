/*
 * Forwards a button tap to the HintDialog's listener, or does nothing when none is set.
 */
package app.dialog

import android.view.View

internal class HintButtonClickListener(private val dialog: HintDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onClick()
    }
}
