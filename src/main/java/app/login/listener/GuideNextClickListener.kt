/*
 * Runs when the guide listener fires. It records in UserPrefs that the guide was completed, then
 * lets DelayedNavigator choose the next screen from UserInfoStore.token.
 */
package app.login.listener

import app.common.DelayedNavigator
import app.common.UserPrefs
import app.guide.GuidePagerAdapter
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.login.activity.GuideActivity
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.main.MainActivity

class GuideNextClickListener(val activity: GuideActivity) : GuidePagerAdapter.GuideListener {
    override fun onClick() {
        // Recorded first, so the flag is set whichever screen follows.
        UserPrefs.setGuided()
        // An empty token routes to login, otherwise to main; both use a 0 ms delay.
        if (UserInfoStore.token.isEmpty()) {
            DelayedNavigator.startActivityDelayed(activity, LoginActivity::class.java, 0L)
        } else {
            DelayedNavigator.startActivityDelayed(activity, MainActivity::class.java, 0L)
        }
    }
}
