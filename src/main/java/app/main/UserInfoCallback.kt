/*
 * Passes each successful user info response to UserInfoStore. Failure handling is left to
 * ApiObserver.
 */
package app.main

import app.net.client.ApiObserver
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.net.bean.UserInfoBean

class UserInfoCallback : ApiObserver<UserInfoBean>() {
    override fun onSuccess(info: UserInfoBean) {
        UserInfoStore.updateUserInfo(info)
    }
}
