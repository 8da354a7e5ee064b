/*
 * Runnable that dismisses the CompanyApplyDialog held by the given PaymentCallback.
 */
package app.dialog

class DelayedDismissTask(private val callback: PaymentCallback) : Runnable {
    override fun run() {
        callback.dialog.dismiss()
    }
}
