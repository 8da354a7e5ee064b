/*
 * Toggles password visibility. Each click passes the inverse of passwordVisible to
 * updatePasswordVisibility, then flips the flag to match.
 */
package app.login.listener

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginPasswordToggleClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.passwordVisible) {
            activity.updatePasswordVisibility(!activity.passwordVisible)
        } else {
            activity.updatePasswordVisibility(!activity.passwordVisible)
        }
        activity.passwordVisible = !activity.passwordVisible
        // Moves the caret to the end, using the length that LoginPasswordWatcher keeps in
        // activity.password.
        activity.findViewById<EditText>(ViewIds.etPassword).setSelection(activity.password.length)
    }
}
