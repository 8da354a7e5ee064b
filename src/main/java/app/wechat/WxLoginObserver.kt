/*
 * Turns the reply to a WeChat login into navigation away from WXEntryActivity. Any token the reply
 * carries is saved in both UserInfoStore and UserPrefs, so memory and saved preferences agree.
 */
package app.wechat

import android.content.Intent
import app.common.UserPrefs
import app.common.showToast
import app.net.client.ApiObserver
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.login.activity.BindInfo1Activity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.bean.UserLoginBean
import com.torretec.feeclouds.lite.wxapi.WXEntryActivity

/**
 * 微信登录结果。The token is stored whenever the reply holds one; a bound account opens the main
 * screen, an unbound one (code 10004) the bind flow. The entry activity finishes in every outcome.
 */
class WxLoginObserver(val activity: WXEntryActivity) : ApiObserver<UserLoginBean>() {

    override fun onPreHandle(value: UserLoginBean) {
        // If data or token is null, both stores keep their earlier token.
        value.data?.token?.let {
            UserInfoStore.token = it
            UserPrefs.token = it
        }
    }

    override fun onSuccess(value: UserLoginBean) {
        // The new screen starts here; the entry activity is finished later, in onCompleted.
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    override fun onFailure(value: UserLoginBean) {
        // code is compared as a string, so only the exact text 10004 selects the bind flow and
        // every other code shows a toast.
        if (value.code == "10004") {
            activity.startActivity(Intent(activity, BindInfo1Activity::class.java))
        } else {
            showToast(value.msg)
        }
    }

    /**
     * Runs after onNext and at the end of onError, so the entry activity always finishes.
     */
    override fun onCompleted() {
        super.onCompleted()
        activity.finish()
    }
}
