/*
 * Refreshes the given MeFragment's user info and quota only when a payment succeeded.
 */
package app.invoice.unwritten

import app.dialog.PayResultHolder

class RefreshListener(private val fragment: MeFragment) : PayResultHolder.OnPayResultListener {
    override fun onPayResult(isSuccess: Boolean) {
        if (isSuccess) fragment.showUserInfo()
    }
}
