/*
 * Opens the date picker and hands itself to DateSetListener, which reaches the activity through
 * the public activity property to store the date.
 */
package app.input.ui.listener

import android.view.View
import app.common.DatePickerUtil
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 手动录入日期选择器的点击事件实现类
class OpenDatePickerListener(val activity: ManualInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        DatePickerUtil.showDatePicker(activity, DateSetListener(this))
    }
}
