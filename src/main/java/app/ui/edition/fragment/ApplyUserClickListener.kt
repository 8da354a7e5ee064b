/*
 * Opens a CompanyApplyDialog on click, but only while the fragment has a context.
 */
package app.ui.edition.fragment

import android.view.View
import app.dialog.CompanyApplyDialog

class ApplyUserClickListener(
    private val fragment: CompanyEditionFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.context?.let {
            CompanyApplyDialog(it).show()
        }
    }
}
