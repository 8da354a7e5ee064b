/*
 * Handles the login response. A failure toasts the server message. On success, the returned token
 * is stored in both UserInfoStore and UserPrefs, then MainActivity is opened without finishing
 * LoginActivity.
 */
package app.login.listener

import android.content.Intent
import app.common.UserPrefs
import app.common.showToast
import app.net.client.ApiObserver
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.bean.UserLoginBean

class LoginCallback(val activity: LoginActivity) : ApiObserver<UserLoginBean>() {
    override fun onFailure(bean: UserLoginBean) {
        showToast(bean.msg)
    }

    override fun onSuccess(bean: UserLoginBean) {
        UserInfoStore.token = bean.data.token
        UserPrefs.token = bean.data.token
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
