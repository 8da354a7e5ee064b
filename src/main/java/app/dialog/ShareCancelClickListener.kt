/*
 * Click listener that dismisses the ShareDialog without checking whether it is showing.
 */
package app.dialog

import android.view.View

internal class ShareCancelClickListener(private val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
