/*
 * Click handler that looks up llMoneyHint in an UpgradePayDialog on every click and collapses it
 * with GONE, so it stops taking layout space.
 */
package app.dialog

import android.view.View
import android.widget.LinearLayout
import com.torretec.feeclouds.lite.R.id as ViewIds

/**
 * Only hides the money hint when it is visible. A click never shows it again.
 */
class MoneyHintHideListener(val dialog: UpgradePayDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val llMoneyHint = dialog.findViewById<LinearLayout>(ViewIds.llMoneyHint)
        if (llMoneyHint.visibility == View.VISIBLE) {
            llMoneyHint.visibility = View.GONE
        }
    }
}
