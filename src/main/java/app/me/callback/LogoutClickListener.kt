/*
 * On click, opens a confirmation dialog whose confirm handler is given this listener, which reads
 * activity through it.
 */
package app.me.callback

import android.view.View
import app.common.DialogHelper
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity

class LogoutClickListener(val activity: PersonalSetActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogHelper.showConfirmDialog(
            context = activity,
            onClick = LogoutConfirmListener(this)
        )
    }
}
