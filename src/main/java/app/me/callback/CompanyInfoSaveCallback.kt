/*
 * On a successful company info save, shows a toast and returns the screen to view mode; other
 * outcomes use ApiObserver's default handling.
 */
package app.me.callback

import app.common.showToast
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity
import com.torretec.feeclouds.lite.net.bean.BaseBean

class CompanyInfoSaveCallback(private val activity: CompanyInfoActivity) : ApiObserver<BaseBean>() {
    override fun onSuccess(data: BaseBean) {
        showToast("修改成功")
        activity.switchToViewMode()
    }
}
