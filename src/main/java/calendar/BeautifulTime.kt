/*
 * Turns a timestamp into a relative "time ago" label from string resources, using WeekDates
 * formatting for future times and for dates 30 days or older. formatTime and format both delegate
 * to formatTimeAgo. The thresholds are lazy millisecond constants derived from the one-minute
 * value.
 */
package calendar

import android.content.Context

class BeautifulTime(private val dateUtils: WeekDates, private val context: Context) {
    private val oneMinuteMillis by lazy { 60000L }
    private val twoMinutesMillis by lazy { 2 * oneMinuteMillis }
    private val oneHourMillis by lazy { 60 * oneMinuteMillis }
    private val twoHoursMillis by lazy { 2 * oneHourMillis }
    private val oneDayMillis by lazy { 24 * oneHourMillis }
    private val twoDaysMillis by  lazy { 2 * oneDayMillis }
    private val thirtyDaysMillis  by lazy { 30 * oneDayMillis }
    /** The time ago of [millis] (the name the dashboard cards call it by). */
    fun formatTime(millis: Long) = formatTimeAgo(millis)
    fun format(millis: Long) = formatTimeAgo(millis)

    fun formatTimeAgo(todayMillis: Long, now: Long? = null): String {
        // The optional now argument lets a caller fix the reference time instead of reading the
        // system clock.
        val millisNow = now ?: System.currentTimeMillis()
        val difference = millisNow - todayMillis

        // A negative difference means the timestamp lies in the future, so a date is shown rather
        // than an age.
        return if (difference < 0) { dateUtils.formatDateAdaptive(todayMillis)
        } else {
            when {
                // Each band is half-open, and its lower bound equals the previous band's upper
                // bound, so every non-negative difference matches exactly one branch.
                difference in 0 until oneMinuteMillis -> {
                    context.getString(R.string.just_now)
                }
                difference < twoMinutesMillis && oneMinuteMillis <= difference -> {
                    context.getString(R.string.a_min_ago)
                }
                difference < oneHourMillis && twoMinutesMillis <= difference -> {
                    // Integer division truncates: 330000 ms gives 5 minutes.
                    val minutes = difference.toInt() / oneMinuteMillis
                    String.format(context.getString(R.string.d_mins_ago), minutes)
                }
                difference < twoHoursMillis && oneHourMillis <= difference -> { // 90 minutes, for example
                    val minutes = difference.toInt() / oneMinuteMillis
                    String.format(context.getString(R.string.an_hr_ago), minutes)
                }
                difference < oneDayMillis && twoHoursMillis <= difference -> {
                    // From two hours up to one day, the clock time of the timestamp is shown
                    // instead of a count.
                    dateUtils.formatTime(todayMillis, "h:mm a")
                }
                difference < twoDaysMillis && oneDayMillis <= difference -> {
                    context.getString(R.string.yesterday) // More than 1 day
                }
                difference < thirtyDaysMillis && twoDaysMillis <= difference -> { // More than  2 days but less than 30 days
                    // Whole days are truncated, so 3 days and 20 hours gives 3.
                    val days = difference / oneDayMillis
                    String.format(context.getString(R.string.d_days_ago), days)
                }
                else -> {
                    dateUtils.formatDateAdaptive(todayMillis) // 30 days or more
                }
            }
        }
    }
}
