/*
 * Works in the reverse direction of MainPageChangeListener: a checked radio button moves the
 * ViewPager2 to its page and sets the same drawer lock state.
 */
package app.main

import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.main.MainActivity

class NavCheckedChangeListener(val activity: MainActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids other than rb0 to rb3 are ignored.
        when (checkedId) {
            R.id.rb0 -> {
                activity.setDrawerLockState()
                // Passing false jumps straight to the page without a smooth scroll.
                activity.findViewById<ViewPager2>(ViewIds.viewPage2).setCurrentItem(0, false)
            }
            R.id.rb1 -> {
                activity.findViewById<ViewPager2>(ViewIds.viewPage2).setCurrentItem(1, false)
                // As in the page listener, rb1 alone passes true.
                activity.setDrawerLockState(true)
            }
            R.id.rb2 -> {
                activity.findViewById<ViewPager2>(ViewIds.viewPage2).setCurrentItem(2, false)
                activity.setDrawerLockState()
            }
            R.id.rb3 -> {
                activity.findViewById<ViewPager2>(ViewIds.viewPage2).setCurrentItem(3, false)
                activity.setDrawerLockState()
            }
        }
    }
}
