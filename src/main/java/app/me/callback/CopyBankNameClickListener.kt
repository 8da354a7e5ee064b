/*
 * Copies the bank name from CompanyInfoActivity's bank-name field to the clipboard when its copy
 * control is tapped.
 */
package app.me.callback

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CopyBankNameClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The field is looked up again on every tap rather than kept.
        activity.findViewById<EditText>(ViewIds.etBankName).run {
            // Copies the bank name field's current text.
            activity.copyToClipboard(this)
        }
    }
}
