/*
 * Button handler for a HintDialog. It dismisses the dialog, then calls the shared close listener
 * if notifyClose is set, then any held confirm callback, and finally the caller's own callback.
 */
package app.user

import app.dialog.HintDialog
import app.input.ui.ConfirmCallbackHolder
import app.listener.CloseListenerHolder

class DialogDismissListener(
    private val dialog: HintDialog,
    private val notifyClose: Boolean,
    private val callback: MessageDialogHelper.ConfirmCallback
) : HintDialog.OnButtonClickListener {
    override fun onClick() {
        dialog.dismiss()
        if (notifyClose) {
            CloseListenerHolder.closeListener?.onClose()
        }
        ConfirmCallbackHolder.callback?.run()
        callback.onClick()
    }
}
