/*
 * Runnable that dismisses the dialog without first checking isShowing.
 */
package app.dialog

class DismissRunnable(val dialog: UpgradePayDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
