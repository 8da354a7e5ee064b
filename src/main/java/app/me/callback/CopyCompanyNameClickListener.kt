/*
 * Copies the company name from CompanyInfoActivity's name field to the clipboard when its copy
 * control is tapped.
 */
package app.me.callback

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CopyCompanyNameClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Copies the company name from the field itself, not the stored property.
        val et = activity.findViewById<EditText>(ViewIds.etCompanyName)
        // copyToClipboard is given the EditText itself rather than a string.
        activity.copyToClipboard(et)
    }
}
