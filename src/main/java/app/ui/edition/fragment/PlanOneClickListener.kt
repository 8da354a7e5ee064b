/*
 * On tap, records plan 1 as currentPosition and calls resetPriceViews. It then gives rlPrice1 the
 * blue stroked background, shows ivAngleIcon1 and calls showPrice(1), in that order.
 */
package app.ui.edition.fragment

import android.view.View
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.fragment_personal_edition.*

class PlanOneClickListener(private val fragment: PersonalEditionFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.currentPosition = 1
        fragment.resetPriceViews()
        fragment.rlPrice1.setBackgroundResource(R.drawable.rect_blue_light_stroke_blue__solid_corner_5_shape)
        fragment.ivAngleIcon1.visibility = View.VISIBLE
        fragment.showPrice(1)
    }

}
