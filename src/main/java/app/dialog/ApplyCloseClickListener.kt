/*
 * Binds a CompanyApplyDialog so any click on the attached view dismisses it.
 */
package app.dialog

import android.view.View

class ApplyCloseClickListener(private val dialog: CompanyApplyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Closes without validating or submitting anything.
        dialog.dismiss()
    }
}
