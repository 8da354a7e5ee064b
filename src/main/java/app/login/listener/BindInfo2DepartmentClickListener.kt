/*
 * Opens the department picker when BindInfo2Activity's department row is tapped. It passes a
 * callback that holds this listener, so the callback can reach the activity.
 */
package app.login.listener

import android.view.View
import app.common.DialogHelper
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity

class BindInfo2DepartmentClickListener(val activity: BindInfo2Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Opens the picker; the choice is applied by BindInfo2DepartmentCallback.
        DialogHelper.showDepartmentPicker(activity, BindInfo2DepartmentCallback(this))
    }
}
