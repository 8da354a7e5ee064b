/*
 * Copies the tax number from CompanyInfoActivity's tax-number field to the clipboard when its copy
 * control is tapped.
 */
package app.me.callback

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CopyTaxNumberClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The field is looked up again on every tap rather than kept.
        activity.findViewById<EditText>(ViewIds.etFeeNum).run {
            // Copies the tax number field's current text, including unsaved edits.
            activity.copyToClipboard(this)
        }
    }
}
