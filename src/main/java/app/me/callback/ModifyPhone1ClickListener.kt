/*
 * On click, opens the first phone-change screen from the personal settings screen, with no extras
 * on the intent.
 */
package app.me.callback

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.me.activity.ModifyPhone1Activity
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity

class ModifyPhone1ClickListener(private val activity: PersonalSetActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, ModifyPhone1Activity::class.java))
    }
}
