/*
 * Reports share type 1 to the ShareDialog listener, if one is set.
 */
package app.dialog

import android.view.View

internal class ShareMomentsClickListener(private val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onShare(1)
    }
}
