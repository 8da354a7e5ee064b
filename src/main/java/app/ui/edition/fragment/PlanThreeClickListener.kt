/*
 * On tap, records plan 3 as currentPosition and calls resetPriceViews. It then gives rlPrice3 the
 * blue stroked background, shows ivAngleIcon3 and calls showPrice(3), in that order.
 */
package app.ui.edition.fragment

import android.view.View
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.fragment_personal_edition.*

class PlanThreeClickListener(private val fragment: PersonalEditionFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.currentPosition = 3
        fragment.resetPriceViews()
        fragment.rlPrice3.setBackgroundResource(R.drawable.rect_blue_light_stroke_blue__solid_corner_5_shape)
        fragment.ivAngleIcon3.visibility = View.VISIBLE
        fragment.showPrice(3)
    }

}
