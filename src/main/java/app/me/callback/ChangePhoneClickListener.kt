/*
 * Sends taps on the second phone-change screen's confirm button to
 * ModifyPhone2Activity.changePhone.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.ModifyPhone2Activity

class ChangePhoneClickListener(private val activity: ModifyPhone2Activity) : View.OnClickListener {
    /**
     * No input checks here; changePhone does all the work.
     */
    override fun onClick(v: View) {
        activity.changePhone()
    }
}
