/*
 * Opens FindPassword1Activity when the forgot-password control is clicked; LoginActivity is not
 * finished and stays beneath it.
 */
package app.login.listener

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.me.activity.FindPassword1Activity

class LoginForgotPasswordClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, FindPassword1Activity::class.java))
    }
}
