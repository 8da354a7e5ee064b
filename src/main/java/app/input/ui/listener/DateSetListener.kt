/*
 * Handles the result of the manual-entry date picker. A date after today is refused; otherwise the
 * date is written to the visible field and, in compact form, to the activity's invoiceDate.
 */
package app.input.ui.listener

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DateUtils
import app.common.showToast
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity
import java.util.Calendar
import java.util.GregorianCalendar

// 手动录入日期选择完成回调实现类
class DateSetListener(private val source: OpenDatePickerListener) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // 不允许选择晚于今天的日期
        if (GregorianCalendar(year, month, day) > Calendar.getInstance()) {
            showToast("选择日期不能超过当前日期")
        } else {
            val pickedDate = GregorianCalendar(year, month, day)
            val formattedDate = DateUtils.formatDate(pickedDate.time)
            source.activity.findViewById<EditText>(ViewIds.etKprq).setText(formattedDate)
            val compactDate = DateUtils.formatCompactDate(pickedDate.time)
            source.activity.invoiceDate = compactDate
        }
    }
}
