/*
 * Reports share type 0 to the ShareDialog listener, if one is set.
 */
package app.dialog

import android.view.View

internal class ShareFriendClickListener(private val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onShare(0)
    }
}
