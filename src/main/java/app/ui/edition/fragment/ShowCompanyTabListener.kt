/*
 * When the hint dialog's button is pressed, closes the personal edition fragment's upgrade dialog
 * and asks the registered callback to select page 2.
 */
package app.ui.edition.fragment

import app.dialog.HintDialog
import app.callback.CallbackHolder

class ShowCompanyTabListener(private val fragment: PersonalEditionFragment): HintDialog.OnButtonClickListener {
    override fun onClick() {
        // upgradeDialog may be null, and then only the page switch runs.
        // CallbackHolder.listener may also be null, and then nothing is reported.
        fragment.upgradeDialog?.dismiss()
        CallbackHolder.listener?.selectPage(2)
    }

}
