package app.main

import android.view.View
import app.common.PermissionUtil
import com.torretec.feeclouds.lite.main.MainActivity

class CreateTimeStartClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each click opens a new picker with a new date listener.
        PermissionUtil.showDatePicker(activity, CreateTimeStartDateSetListener(this))
    }
}
