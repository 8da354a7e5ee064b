/*
 * Moves the main pager to page 2 when the confirm callback held through ConfirmCallbackHolder
 * runs.
 */
package app.main

import androidx.viewpager2.widget.ViewPager2
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.input.ui.ConfirmCallbackHolder
import com.torretec.feeclouds.lite.main.MainActivity

class ShowUpgradePageListener(val activity: MainActivity) : ConfirmCallbackHolder.ConfirmCallback {

    /**
     * The false argument turns off smooth scrolling, so the pager jumps straight to the page with
     * no animation.
     */
    override fun run() {
        // Index 2 matches rb2; MainPageChangeListener then checks that button.
        activity.findViewById<ViewPager2>(ViewIds.viewPage2).setCurrentItem(2, false)
    }
}
