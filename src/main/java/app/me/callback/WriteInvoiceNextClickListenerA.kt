package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Opens the head-type dialog; listener B triggers the same action.
 */
class WriteInvoiceNextClickListenerA(val activity: WriteInvoiceNextActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showHeadTypeDialog()
    }
}
