/*
 * Copies the register address from CompanyInfoActivity's address field to the clipboard when its
 * copy control is tapped.
 */
package app.me.callback

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CopyAddressClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The field is looked up again on every tap rather than kept.
        activity.findViewById<EditText>(ViewIds.etAddress).run {
            // Copies the address field's current text.
            activity.copyToClipboard(this)
        }
    }
}
