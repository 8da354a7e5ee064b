/*
 * Saves the edited email once the server accepts it. The email held by the activity goes to
 * UserInfoStore and UserPrefs, then the screen closes with a toast. A failure shows the server's
 * message.
 */
package app.me.callback

import app.common.UserPrefs
import app.common.showToast
import app.net.client.ApiObserver
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class PersonalSetCallback(private val activity: PersonalSetActivity) : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        UserInfoStore.email = activity.email
        UserPrefs.email = activity.email
        activity.finish()
        showToast("修改成功")
    }

    override fun onFailure(bean: BaseBean) {
        showToast(bean.msg)
    }
}
