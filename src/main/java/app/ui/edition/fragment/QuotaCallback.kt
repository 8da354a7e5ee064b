/*
 * Handles a successful upgrade-info response by storing the total quota on the fragment before
 * setGoods, so the quota check sees it.
 */
package app.ui.edition.fragment

import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.UserUpgradeInfoBean

class QuotaCallback(
    private val owner: PersonalEditionFragment,
) : ApiObserver<UserUpgradeInfoBean>() {

    override fun onSuccess(data: UserUpgradeInfoBean) {
        owner.totalQuota = data.data.total_quota
        owner.setGoods(data.data.goods)
    }
}
