/*
 * Closes the unchecked detail screen when the message dialog shown by UncheckDetailSubscriber is
 * confirmed.
 */
package app.invoice.detail.listener

import app.user.MessageDialogHelper

internal class UncheckDetailCloseListener(val parent: UncheckDetailSubscriber) : MessageDialogHelper.ConfirmCallback {
	//	@formatter:off
	override fun onClick() = parent.activity.finish()
	//	@formatter:on
}
