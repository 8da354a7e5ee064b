package app.login.listener

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginPasswordToggleClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isPasswordVisible) {
            activity.applyPasswordVisibility(!activity.isPasswordVisible)
        } else {
            activity.applyPasswordVisibility(!activity.isPasswordVisible)
        }
        // Flipped only after the visibility call, which already received the new state explicitly.
        activity.isPasswordVisible = !activity.isPasswordVisible
        // Moves the caret to the end of the stored text after the change.
        activity.findViewById<EditText>(ViewIds.etPassword).setSelection(activity.password.length)
    }
}
