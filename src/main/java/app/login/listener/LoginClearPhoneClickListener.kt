/*
 * Clears the phone input by setting the etPhoneNum field's text to an empty string on each click.
 */
package app.login.listener

import android.view.View
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.login.activity.LoginActivity

class LoginClearPhoneClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<EditText>(ViewIds.etPhoneNum).setText("")
    }
}
