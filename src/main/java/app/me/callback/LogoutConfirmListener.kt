/*
 * When logout is confirmed, clears UserPrefs and UserInfoStore, finishes every open activity
 * through the application, and then opens the login screen using the activity held by the click
 * listener.
 */
package app.me.callback

import android.content.DialogInterface
import android.content.Intent
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.main.FcApplication
import app.common.UserPrefs
import app.user.UserInfoStore

class LogoutConfirmListener(private val logoutListener: LogoutClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UserPrefs.clear()
        UserInfoStore.clear()
        FcApplication.instance.finishAllActivities()
        logoutListener.activity.startActivity(Intent(logoutListener.activity, LoginActivity::class.java))
    }
}
