/*
 * Leaves company-info edit mode when the cancel control is tapped, through
 * CompanyInfoActivity.switchToViewMode.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CompanyInfoCancelEditClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Leaves edit mode without saving, unlike the title toggle.
        activity.switchToViewMode()
    }
}
