/*
 * Confirm handler for the scan flow's 20409 dialog: finishes the scan activity held by the detail
 * callback.
 */
package app.input.ui.listener

import app.user.MessageDialogHelper

// 录入单张发票保存查验入账时的确认事件实现类
class ScanInputDetailCloseListener(private val detailCallback: ScanInputDetailCallback) : MessageDialogHelper.ConfirmCallback {
    override fun onClick() {
        detailCallback.activity.finish()
    }
}
