/*
 * Confirm handler for the 20409 dialog: finishes the manual input activity held by its detail
 * callback.
 */
package app.input.ui.listener

import app.user.MessageDialogHelper

// 录入单张发票保存查验入账时的确认事件实现类
class ManualInputDetailCloseListener(private val detailCallback: ManualInputDetailCallback) : MessageDialogHelper.ConfirmCallback {
    override fun onClick() {
        detailCallback.activity.finish()
    }
}
