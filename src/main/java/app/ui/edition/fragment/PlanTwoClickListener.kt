/*
 * On tap, records plan 2 as currentPosition and calls resetPriceViews. It then gives rlPrice2 the
 * blue stroked background, shows ivAngleIcon2 and calls showPrice(2), in that order.
 */
package app.ui.edition.fragment

import android.view.View
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.fragment_personal_edition.*

class PlanTwoClickListener(private val fragment: PersonalEditionFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.currentPosition = 2
        fragment.resetPriceViews()
        fragment.rlPrice2.setBackgroundResource(R.drawable.rect_blue_light_stroke_blue__solid_corner_5_shape)
        fragment.ivAngleIcon2.visibility = View.VISIBLE
        fragment.showPrice(2)
    }

}
