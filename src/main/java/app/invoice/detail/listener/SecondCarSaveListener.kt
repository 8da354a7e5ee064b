/*
 * Handles the result of saving a second-car invoice. Success runs the held finish callback, closes
 * the activity and toasts a confirmation, and an error toasts the server message.
 */
package app.invoice.detail.listener

import app.common.showToast
import app.input.ui.FinishCallbackHolder
import app.invoice.detail.InvoiceNavigator
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class SecondCarSaveListener(private val activity: InvoiceDetailCheckedSecondCarActivity) : InvoiceNavigator.SaveCallback {
    override fun onSaveSuccess(bean: BaseBean) {
        // The safe call skips a null callback.
        FinishCallbackHolder.callback?.run()
        activity.finish()
        showToast("保存成功")
    }

    override fun onSaveError(bean: BaseBean) {
        showToast(bean.msg)
    }
}
