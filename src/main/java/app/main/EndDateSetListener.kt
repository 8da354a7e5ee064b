/*
 * Checks the kprq end date picked in the dialog and writes it to InvoiceQueryState and tvKprqEnd.
 * A date later than now is refused with a toast. A date before the kprq start stored on the
 * activity is replaced by the start's text.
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

class EndDateSetListener(private val clickListener: EndDateClickListener) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedTime = GregorianCalendar(year, month, dayOfMonth)
        // The picked day is built at midnight, so today passes and tomorrow fails.
        if (selectedTime > Calendar.getInstance()) {
            showToast("选择日期不能超过当前日期")
            return
        }
        val date = selectedTime.time
        val dateStr = DateUtils.formatDate(date)
        val startTime = clickListener.activity.kprqStartMillis
        // Equal days pass. If the start is the 10th and the end picked is the 5th, the end takes
        // the start's text instead.
        if (startTime > selectedTime.timeInMillis) {
            clickListener.activity.findViewById<TextView>(ViewIds.tvKprqEnd).text =
                InvoiceQueryState.kprqStart
            InvoiceQueryState.kprqEnd = InvoiceQueryState.kprqStart
            showToast("结束日期不能小于开始日期")
        } else {
            InvoiceQueryState.kprqEnd =
                dateStr
            clickListener.activity.findViewById<TextView>(ViewIds.tvKprqEnd).text = dateStr
        }
    }
}
