/*
 * Shows a date picker over an Activity and hands the chosen date to the caller's listener.
 */
package app.common

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar

/**
 * 日期选择
 */
object DatePickerUtil {

    /**
     * 打开日期选择器，默认选中今天
     */
    fun showDatePicker(activity: Activity, listener: DatePickerDialog.OnDateSetListener) {
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, like the month the listener receives, so January is 0.
        DatePickerDialog(activity, listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
