package app.main

import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.main.MainActivity

class MainPageChangeListener(val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {

    /**
     * Keeps the bottom radio group in step with the ViewPager2 page and sets the drawer lock state
     * for each page.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Positions above 3 change nothing.
        when (position) {
            0 -> {
                activity.findViewById<RadioGroup>(ViewIds.rgNav).check(R.id.rb0)
                activity.setDrawerLockState()
            }
            1 -> {
                activity.findViewById<RadioGroup>(ViewIds.rgNav).check(R.id.rb1)
                // Only page 1 passes true; the other pages call setDrawerLockState with no
                // argument.
                activity.setDrawerLockState(true)
            }
            2 -> {
                activity.findViewById<RadioGroup>(ViewIds.rgNav).check(R.id.rb2)
                activity.setDrawerLockState()
            }
            3 -> {
                activity.findViewById<RadioGroup>(ViewIds.rgNav).check(R.id.rb3)
                activity.setDrawerLockState()
            }
        }
    }
}
