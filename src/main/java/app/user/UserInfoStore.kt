/*
 * In-memory copy of the current user's profile. updateUserInfo fills it from a response, saving
 * the name to UserPrefs at once and the rest through SaveUserInfoTask. loadCachedData restores
 * token and name at once and the rest through LocalDataLoader. Both tasks run on the same
 * single-thread executor, so they run in the order they were submitted. Just after loadCachedData
 * returns, some fields may still hold their defaults.
 */
package app.user

import app.common.UserPrefs
import app.common.InvoiceTypeHelper
import app.net.client.ThreadPool
import com.torretec.feeclouds.lite.net.bean.UserInfoBean

object UserInfoStore {
    @JvmStatic
    var token: String = ""
    var name: String = ""
        private set
    var telephone: String = ""
    var email: String = ""
    var position: Int = -1
    var headImgUrl: String = ""
    var isVip: Int = -1
    var positionName: String = ""

    fun clear() {
        token = ""
        name = ""
        telephone = ""
        position = -1
        email = ""
        headImgUrl = ""
        isVip = -1
        positionName = ""
    }

    fun updateUserInfo(t: UserInfoBean) {
        // When data is null, every field is left unchanged.
        t.data?.let {
            this.name = it.name
            this.telephone = it.telephone
            this.position = it.position
            this.email = it.email
            this.headImgUrl = it.headimgurl
            this.isVip = it.is_vip
            this.positionName = InvoiceTypeHelper.getDepartmentName(position)

            UserPrefs.name = it.name
            ThreadPool.singleThreadExecutor.execute(SaveUserInfoTask(it))
        }
    }

    fun loadCachedData() {
        this.token = UserPrefs.token
        this.name = UserPrefs.name
        ThreadPool.singleThreadExecutor.execute(LocalDataLoader)
    }
}
