/*
 * Keeps BindInfo2Activity.email in step with its field; onTextChanged receives the field's whole
 * current text, so each change replaces email entirely.
 */
package app.login.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity

class BindInfo2EmailWatcher(val activity: BindInfo2Activity) : EmptyTextWatcher() {
    /**
     * Null text becomes empty, so email is never null for validation.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.email = sequence?.toString() ?: ""
    }
}
