/*
 * Click handler that also starts payment on the given UpgradePayDialog.
 */
package app.dialog

import android.view.View

class CancelClickListener(val dialog: UpgradePayDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.startPayment()
    }
}
