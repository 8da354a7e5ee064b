package app.main

import app.dialog.PayResultHolder
import com.torretec.feeclouds.lite.main.MainActivity

class ToggleCallbackListener(val activity: MainActivity) :
    PayResultHolder.OnPayResultListener {

    /**
     * The user info is fetched again only on success; a failure leaves it as stored.
     */
    override fun onPayResult(success: Boolean) {
        if (success) {
            activity.requestUserInfo()
        }
    }
}
