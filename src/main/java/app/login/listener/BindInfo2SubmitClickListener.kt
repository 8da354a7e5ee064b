package app.login.listener

import android.view.View
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity

class BindInfo2SubmitClickListener(val activity: BindInfo2Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Submits only when validateInput passes; nothing is shown here otherwise.
        if (!activity.validateInput()) return
        activity.submitBind()
    }
}
