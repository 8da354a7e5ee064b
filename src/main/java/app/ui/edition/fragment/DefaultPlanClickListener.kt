package app.ui.edition.fragment

import android.view.View

class DefaultPlanClickListener(private val fragment: PersonalEditionFragment): View.OnClickListener {
    /**
     * Sets position 0 and then leaves the highlighting to selectFirstPrice.
     */
    override fun onClick(v: View?) {
        fragment.currentPosition = 0
        fragment.selectFirstPrice()
    }

}
