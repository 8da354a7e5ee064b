/*
 * Stores a picked creation-time start date in two places, as formatted text in InvoiceQueryState
 * and as milliseconds on the activity, then shows it in tvCreateTimeStart. A day after today gets
 * a toast and changes nothing.
 */
package app.main

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DateUtils
import app.common.showToast
import java.util.Calendar
import java.util.GregorianCalendar

class CreateTimeStartDateSetListener(private val clickListener: CreateTimeStartClickListener) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedTime = GregorianCalendar(year, month, dayOfMonth)
        // The picked day is at midnight, so today passes and tomorrow fails.
        if (selectedTime > Calendar.getInstance()) {
            showToast("选择日期不能超过当前日期")
            return
        }
        val date = selectedTime.time
        val dateStr = DateUtils.formatDate(date)
        InvoiceQueryState.createTimeStart = dateStr
        // The end-date listener compares its pick against this value.
        clickListener.activity.createTimeStartMillis = selectedTime.timeInMillis
        clickListener.activity.findViewById<TextView>(ViewIds.tvCreateTimeStart).text = dateStr
    }
}
