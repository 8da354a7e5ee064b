/*
 * Completes a phone change. On success it posts true to ModifyPhoneHolder.modifyPhoneSingle for
 * its observers, shows a success toast and closes this screen.
 */
package app.me.callback

import app.common.showToast
import app.net.client.ApiObserver
import app.user.ModifyPhoneHolder
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class ModifyPhoneCallback(private val activity: ModifyPhone2Activity) : ApiObserver<BaseBean>() {
    override fun onSuccess(bean: BaseBean) {
        ModifyPhoneHolder.modifyPhoneSingle.postValue(true)
        showToast("修改成功")
        activity.finish()
    }
}
