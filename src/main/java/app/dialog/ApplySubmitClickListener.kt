/*
 * Submits a CompanyApplyDialog on click, calling doSubmit only after validate returns true.
 */
package app.dialog

import android.view.View

class ApplySubmitClickListener(private val dialog: CompanyApplyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Invalid input is ignored here, with no submit and no message.
        if (dialog.validate())
            dialog.doSubmit()
    }
}
