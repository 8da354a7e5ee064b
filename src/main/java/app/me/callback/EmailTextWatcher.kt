/*
 * Copies each text change of the email field into the activity's email, storing an empty string
 * when the text is null.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.PersonalSetActivity

class EmailTextWatcher(private val activity: PersonalSetActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.email = s?.toString() ?: ""
    }
}
