package app.base.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Times of orders as the screens show them; a time is in milliseconds, or in seconds below 10^11
 * (the running order's appointment date is in seconds).
 */
object TimeFormatter {
    private fun format(pattern: String, time: Long) = SimpleDateFormat(pattern, Locale.CHINA).format(Date(if (time < 100_000_000_000L) time * 1000 else time))

    @JvmStatic
    fun formatTime(time: Long): String = format("HH:mm", time)

    @JvmStatic
    fun formatDateTime(time: Long): String = format("MM月dd日 HH:mm", time)

    /** An appointment's time: the day and the time of day. */
    @JvmStatic
    fun formatAppointmentTime(time: Long?): String = if (time == null) "" else format("MM月dd日 HH:mm", time)
}
