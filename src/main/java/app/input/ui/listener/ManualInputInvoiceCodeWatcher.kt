/*
 * Watches the invoice-code field of ManualInputActivity. onTextChanged stores the text in
 * invoiceCode, and afterTextChanged refreshes the verify label and then enables or dims the
 * duplicate-check button. Android calls onTextChanged before afterTextChanged for each edit, so
 * invoiceCode is already updated when the button state is computed.
 */
package app.input.ui.listener

import android.text.Editable
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.EmptyTextWatcher
import app.user.UserInfoStore
import app.user.InvoiceType
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 手动录入发票代码输入监听
class ManualInputInvoiceCodeWatcher(private val activity: ManualInputActivity) : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        // The label updates on every edit, before the duplicate check button state is
        // recalculated.
        activity.updateVerifyLabel(editable)
        // Members always get the duplicate check button enabled. For others it depends on the
        // invoice type.
        if (UserInfoStore.isVip != 1) {
            // 非会员仅电子发票可查重
            if (activity.invoiceType == InvoiceType.Einvoice) {
                // The same view is looked up in each branch; full opacity together with enabled
                // restores the normal look.
                activity.findViewById<TextView>( ViewIds.tvCheckDouble).also {
                    it.alpha = 1f
                    it.isEnabled = true
                }
            } else {
                activity.findViewById<TextView>( ViewIds.tvCheckDouble).also {
                    // It is dimmed to 0.2 alpha and disabled together, so it both looks and acts
                    // off.
                    it.alpha = 0.2f
                    it.isEnabled = false
                }
            }
        } else {
            activity.findViewById<TextView>( ViewIds.tvCheckDouble).also {
                it.alpha = 1f
                it.isEnabled = true
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text is stored as an empty string.
        activity.invoiceCode = charSequence?.toString() ?: ""
    }
}
