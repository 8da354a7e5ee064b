package app.main

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.DateUtils
import app.common.showToast
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Stores a picked kprq start date as text in InvoiceQueryState and as milliseconds on the
 * activity, then shows it in tvKprqStart. A day after today gets a toast and changes nothing.
 */
class StartDateSetListener(private val clickListener: StartDateClickListener) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedTime = GregorianCalendar(year, month, dayOfMonth)
        if (selectedTime > Calendar.getInstance()) {
            showToast("选择日期不能超过当前日期")
            return
        }
        val date = selectedTime.time
        val dateStr = DateUtils.formatDate(date)
        InvoiceQueryState.kprqStart = dateStr
        // EndDateSetListener compares its pick against this value.
        clickListener.activity.kprqStartMillis = selectedTime.timeInMillis
        clickListener.activity.findViewById<TextView>(ViewIds.tvKprqStart).text = dateStr
    }
}
