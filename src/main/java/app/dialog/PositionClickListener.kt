/*
 * Opens the department picker, passing a PositionPickedHandler that writes the chosen index back
 * to the dialog.
 */
package app.dialog

import android.view.View
import app.common.DialogHelper

class PositionClickListener(val dialog: CompanyApplyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogHelper.showDepartmentPicker(dialog.context, PositionPickedHandler(this))
    }
}
