/*
 * Handles the upgrade button and ignores clicks until the plans have loaded. If the selected plan
 * would push the quota past the cap, it shows the apply-for-enterprise hint. Otherwise it opens
 * the payment dialog with that plan and its original price.
 */
package app.ui.edition.fragment

import android.view.View

class UpgradeClickListener(
    private val owner: PersonalEditionFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (owner.goodsCounts.isEmpty()) {
            return
        }
        if (owner.goodsCounts[owner.currentPosition] + owner.totalQuota > owner.maxQuota) {
            owner.upgradeDialog?.show()
            owner.upgradeDialog?.showHint("个人版用户每年查验额度最多2400次,如需获取更多查验额度可申请升级企业版", button = "立即申请")
        } else if (owner.goodsList.isNotEmpty()) {
            owner.purchaseDialog?.show()
            owner.purchaseDialog?.showGoods(owner.goodsList[owner.currentPosition], owner.priceOptions[owner.currentPosition])
        }
    }
}
