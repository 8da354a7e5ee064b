/*
 * Runnable that writes a fetched profile's phone, position, email, image URL and VIP flag into
 * UserPrefs. The name is saved separately by UserInfoStore.
 */
package app.user

import app.common.UserPrefs
import com.torretec.feeclouds.lite.net.bean.UserInfoBean

class SaveUserInfoTask(private val data: UserInfoBean.DataBean) : Runnable {
    override fun run() {
        UserPrefs.phone = data.telephone
        UserPrefs.position = data.position
        UserPrefs.email = data.email
        UserPrefs.imageUrl = data.headimgurl
        UserPrefs.vip = data.is_vip
    }
}
