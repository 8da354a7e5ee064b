package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

/**
 * Opens the head-type dialog; listener A triggers the same action.
 */
class WriteInvoiceNextClickListenerB(val activity: WriteInvoiceNextActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showHeadTypeDialog()
    }
}
