/*
 * Shows a HintDialog with a response's msg text. It attaches a DialogDismissListener, so the
 * button closes the dialog and then runs the callbacks. The shared close listener runs only when
 * notifyClose is true.
 */
package app.user

import android.content.Context
import app.dialog.HintDialog
import com.torretec.feeclouds.lite.net.bean.BaseBean

object MessageDialogHelper {

    interface ConfirmCallback {
        fun onClick()
    }

    fun show(
        context: Context,
        data: BaseBean,
        callback: ConfirmCallback,
        notifyClose: Boolean = false,
    ) {
        val dialog = HintDialog(context)
        dialog.show()
        dialog.showHint(data.msg)
        dialog.listener = DialogDismissListener(dialog, notifyClose, callback)
    }
}
