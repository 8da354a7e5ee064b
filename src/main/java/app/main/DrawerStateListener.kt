package app.main

import android.view.View
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * a with only a view marks the drawer open, b marks it closed; the rest do nothing.
 */
class DrawerStateListener(private val activity: MainActivity) :
    b.l.a.b_2.c_2 {

    override fun a(drawerView: View, slideOffset: Float) {
    }

    override fun a(drawerView: View) {
        activity.setDrawerOpen(true)
    }

    override fun b(drawerView: View) {
        activity.setDrawerOpen(false)
    }

    override fun a(newState: Int) {
    }

}
