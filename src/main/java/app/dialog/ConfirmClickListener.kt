/*
 * Click handler that asks the given UpgradePayDialog to request payment.
 */
package app.dialog

import android.view.View

class ConfirmClickListener(val dialog: UpgradePayDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.requestPayment()
    }
}
