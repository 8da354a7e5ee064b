package app.main

import app.dialog.PayResultHolder
import com.torretec.feeclouds.lite.main.MainActivity

class ToggleCallbackListener(val activity: MainActivity) :
    PayResultHolder.OnPayResultListener {

    /**
     * The invoice list is reloaded only on success; a failure leaves it as shown.
     */
    override fun onPayResult(success: Boolean) {
        if (success) {
            activity.requestInvoiceList()
        }
    }
}
