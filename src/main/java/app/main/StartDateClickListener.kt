package app.main

import android.view.View
import app.common.DatePickerUtil
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * Opens a date picker and passes the pick to a StartDateSetListener, which reaches the activity
 * through this listener.
 */
class StartDateClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        DatePickerUtil.showDatePicker(activity, StartDateSetListener(this))
    }
}
