package app.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * onDrawerOpened marks the drawer open, onDrawerClosed marks it closed; the rest do nothing.
 */
class DrawerStateListener(private val activity: MainActivity) :
    DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        activity.isDrawerOpen = true
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.isDrawerOpen = false
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

}
