/*
 * Pay-result listener that passes the success flag to dialog.showPayResult.
 */
package app.dialog

class DialogToggleCallback(val dialog: UpgradePayDialog) : PayResultHolder.OnPayResultListener {
    override fun onPayResult(success: Boolean) {
        dialog.showPayResult(success)
    }
}
