package app.dialog

import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.InvoiceTypeHelper
import android.widget.EditText
import app.common.DialogHelper

class PositionPickedHandler(private val owner: PositionClickListener) : DialogHelper.ItemChooseListener {
    override fun onItemChosen(position: Int) {
        // Stores the picked index, then shows its name from InvoiceTypeHelper in etPosition.
        owner.dialog.department = position
        owner.dialog.findViewById<EditText>(ViewIds.etPosition).setText(
            InvoiceTypeHelper.getDepartmentName(
                owner.dialog.department
            )
        )
    }
}
