/*
 * Applies a department chosen in the picker to BindInfo2Activity: it stores the chosen index as
 * departmentId, shows that department's name in the title and hides the next arrow.
 */
package app.login.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DialogHelper
import app.common.InvoiceTypeHelper
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity

class BindInfo2DepartmentCallback(val owner: BindInfo2DepartmentClickListener) : DialogHelper.ItemChooseListener {
    /**
     * The picked index itself becomes departmentId; the title then shows its name and the next
     * arrow is hidden.
     */
    override fun onItemChosen(index: Int) {
        // This is stored first because the title below reads departmentId back. SharedJobsTest
        // expects the picker to deliver 6 when row 5 is tapped.
        owner.activity.departmentId = index
        owner.activity.findViewById<TextView>(ViewIds.tvTitle).text =
            InvoiceTypeHelper.getDepartmentName(owner.activity.departmentId)
        owner.activity.findViewById<ImageView>(ViewIds.ivNext).visibility = View.GONE
    }
}
