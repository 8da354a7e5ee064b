/*
 * Switches the company info screen between view and edit mode, using the title bar's right-hand
 * text as the mode flag: "编辑" unlocks the fields and hides the copy icons, and any other text
 * saves.
 */
package app.me.callback

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CompanyInfoEditToggleClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val tvTitleRight = activity.findViewById<TextView>(ViewIds.tvTitleRight)
        if (tvTitleRight.text == "编辑") {
            tvTitleRight.text = "保存"
            activity.setCopyIconsVisible(false)
            activity.setFieldsEnabled(true)
        } else {
            // The label is not reset here; CompanyInfoSaveCallback switches the screen back to
            // view mode only after the save succeeds.
            activity.saveCompanyInfo()
        }
    }
}
