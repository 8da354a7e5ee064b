/*
 * Click handler that dismisses the dialog only while it is showing.
 */
package app.dialog

import android.view.View

class DismissClickListener(val dialog: UpgradePayDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
