/*
 * Formats dates and millisecond durations as text; TimeFormatter.format only delegates to
 * formatDuration.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化工具
 */
object DateUtils {

    /**
     * @return 如 2020-01-31
     */
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

    /**
     * @return 如 20200131
     */
    fun formatCompactDate(date: Date): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date)

    /**
     * @return 剩余时长，分:秒，如 00:59
     */
    fun formatDuration(millis: Long): String {
        // Fractional seconds are dropped: 61,999 ms gives 61 s, shown as 01:01. Minutes are not
        // capped at 59, so 3,600,000 ms shows 60:00.
        val seconds = millis / 1000
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }

    object TimeFormatter {
        fun format(millis: Long): String = formatDuration(millis)
    }
}
