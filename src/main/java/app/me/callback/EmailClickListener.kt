/*
 * When the attached view is clicked, makes the cursor visible in the email field, leaving the
 * field's text and focus untouched.
 */
package app.me.callback

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity

class EmailClickListener(private val activity: PersonalSetActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<EditText>(ViewIds.etEmail).run {
            isCursorVisible = true
        }
    }
}
