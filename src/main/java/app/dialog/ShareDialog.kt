/*
 * Bottom-aligned share chooser: its two options report share type 0 or 1 to the listener and leave
 * the dialog open, while cancel dismisses it.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.ThemedDialog
import com.torretec.feeclouds.lite.R

class ShareDialog(context: Context) : ThemedDialog(context) {

    /**
     * Receives the share type; while null, option taps do nothing.
     */
    var listener: OnShareListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_we_chat_share
    }

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        // Outside taps are ignored, so cancel is the only on-screen way to close it.
        window?.setGravity(Gravity.BOTTOM)
        findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(ShareCancelClickListener(this))
        findViewById<TextView>(ViewIds.tvFriend).setOnClickListener(ShareFriendClickListener(this))
        findViewById<TextView>(ViewIds.tvFriend2).setOnClickListener(ShareMomentsClickListener(this))

    }

    interface OnShareListener {
        fun onShare(type: Int)
    }
}
