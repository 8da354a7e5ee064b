/*
 * Click listener that dismisses the given ResultDialog without checking whether it is showing.
 */
package app.dialog

import android.view.View

internal class ResultDialogDismissListener(private val dialog: ResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
