/*
 * Sends taps on the personal settings save button to PersonalSetActivity.saveProfile.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity

class PersonalSetSaveClickListener(private val activity: PersonalSetActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // All saving logic lives in saveProfile.
        activity.saveProfile()
    }
}
