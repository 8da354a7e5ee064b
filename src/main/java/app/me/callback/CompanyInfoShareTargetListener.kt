/*
 * Maps the share dialog's chosen position to a WeChat share on CompanyInfoActivity. SharedJobsTest
 * shows tvFriend reporting 0 and tvFriend2 reporting 1.
 */
package app.me.callback

import app.dialog.ShareDialog
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CompanyInfoShareTargetListener(private val activity: CompanyInfoActivity) : ShareDialog.OnShareListener {

    override fun onShare(position: Int) {
        // Position 0 calls shareWeChat(false) and 1 calls shareWeChat(true); any other position
        // does nothing.
        when (position) {
            0 -> activity.shareWeChat(false)
            1 -> activity.shareWeChat(true)
        }
    }
}
