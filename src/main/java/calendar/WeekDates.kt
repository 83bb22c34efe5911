package calendar

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers on the device's calendar and locale: formatting and parsing with patterns, day and
 * week bounds, and the labels of the last seven days and weeks that the graphs show (oldest first,
 * ending today).
 */
class WeekDates {
    /**
     * Without this, the property's getter would be getDayMillis() and clash with the function of
     * that name below.
     */
    @get:JvmName("dayMillis")
    val dayMillis = 24 * 60 * 60 * 1000L
    /**
     * 365 days, leap days ignored; 99 such years are 36,135 days.
     */
    val yearMillis = 365 * dayMillis
    val ninetyNineYearsMillis = 99 * yearMillis

    fun getMinuteMillis() = 60 * 1000L
    fun getDayMillis() = dayMillis

    fun nowMillis() = System.currentTimeMillis()
    fun now() = nowMillis()
    fun currentMillis() = nowMillis()
    fun currentTime() = nowMillis()
    fun millisOrNow() = nowMillis()
    fun latestMillis() = nowMillis()

    /** The current time; callers take the day or the week it falls in. */
    fun weekNumberOf() = nowMillis()

    /**
     * A fresh instance on the default time zone and locale each call, so callers may change it
     * freely.
     */
    fun newCalendar(): Calendar = Calendar.getInstance()
    fun newCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
    fun getCalendar() = newCalendar()
    fun todayCalendar() = newCalendar()

    fun currentYear() = newCalendar().get(Calendar.YEAR)
    fun getCurrentYear() = currentYear()

    /** Zero-based, like Calendar.MONTH. */
    fun currentMonth() = newCalendar().get(Calendar.MONTH)
    fun currentDayOfMonth() = newCalendar().get(Calendar.DAY_OF_MONTH)

    /** Days in the zero-based [month] of [year]. */
    fun getDaysInMonth(month: Int, year: Int) = newCalendar().run {
        // Clears leftover fields and uses day 1 so the month cannot roll over: (1, 2024) gives 29.
        clear()
        set(year, month, 1)
        getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun startOfDay(millis: Long) = dayStart(millis).timeInMillis

    /** The last whole second of the day, 23:59:59.000. */
    fun endOfDay(millis: Long = nowMillis()) = dayStart(millis).apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.timeInMillis

    /**
     * Adds a calendar day instead of dayMillis, so it lands on midnight across clock changes too.
     */
    fun startOfNextDay(millis: Long) = dayStart(millis).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    fun startOfWeek() = weekStart(nowMillis()).timeInMillis
    /**
     * One second before this week's first day, i.e. 23:59:59 of the previous day.
     */
    fun secondBeforeWeekStart() = startOfWeek() - 1000L

    /** The weeks the weekly charts cover, from the first day of the earliest to today, "MMM d - MMM d". */
    fun formatWeekRange() = formatMillis(lastWeeks().first(), "MMM d") + " - " + formatMillis(nowMillis(), "MMM d")

    /**
     * Compares day starts, so any two times on one calendar day match.
     */
    fun isSameDay(first: Long, second: Long) = startOfDay(first) == startOfDay(second)

    /** Whole calendar days from [from] to [to]. */
    fun daysBetween(from: Long, to: Long) = Math.round((startOfDay(to) - startOfDay(from)) / dayMillis.toDouble()).toInt()

    fun weekOfYear(millis: Long) = newCalendar(millis).get(Calendar.WEEK_OF_YEAR)
    fun currentWeekOfYear() = weekOfYear(nowMillis())

    /** The week of the year of [millis] when it falls in the year of [calendar] (or this year), else null. */
    fun weekIfSameYear(millis: Long, calendar: Calendar?): Int? {
        val year = (calendar ?: newCalendar()).get(Calendar.YEAR)
        val date = newCalendar(millis)
        return if (date.get(Calendar.YEAR) == year) date.get(Calendar.WEEK_OF_YEAR) else null
    }

    fun formatTime(millis: Long, pattern: String) = formatMillis(millis, pattern)
    fun formatCalendar(calendar: Calendar, pattern: String) = formatMillis(calendar.timeInMillis, pattern)

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the default
     * locale.
     */
    fun formatMillis(millis: Long, pattern: String, timeZone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(millis)

    /** [whiteList], when given, holds the AM and PM markers to print. */
    fun formatDate(date: Long, format: String = "MMM d, yyyy", whiteList: Array<String>? = null): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        if (whiteList != null) {
            // amPmStrings expects two entries, AM then PM.
            formatter.dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply { amPmStrings = whiteList }
        }
        return formatter.format(date)
    }

    /** The date with its year, or without it ("MMM d") when it falls in the current year. */
    fun formatDateAdaptive(millis: Long) = formatDateAdaptive(millis, "MMM d, yyyy", "MMM d")

    /** [format], or [currentYearFormat] when [millis] falls in the current year. */
    fun formatDateAdaptive(millis: Long, format: String, currentYearFormat: String = format): String =
        formatMillis(millis, if (newCalendar(millis).get(Calendar.YEAR) == currentYear()) currentYearFormat else format)

    /** The next weekly check-in: the first day of next week. */
    fun formatNextCheckIn() = formatMillis(weekStart(nowMillis()).apply { add(Calendar.WEEK_OF_YEAR, 1) }.timeInMillis, "MMM d")

    /**
     * Null when date does not match pattern.
     */
    fun parseCalendar(date: String, pattern: String): Calendar? = parse(date, pattern)?.let { newCalendar(it) }

    /** 0 when [date] does not match [pattern]. */
    fun parseMillis(date: String, pattern: String) = parse(date, pattern) ?: 0L

    /** [date], read with [pattern], as "MMM d, yyyy"; empty when it does not match. */
    fun parseDate(date: String, pattern: String) = parse(date, pattern)?.let { formatMillis(it, "MMM d, yyyy") } ?: ""
    fun formatDateString(date: String, pattern: String) = parseDate(date, pattern)

    /** [date] rewritten from [fromPattern] to [toPattern]; unchanged when it does not match. */
    fun convertDateFormat(date: String, fromPattern: String, toPattern: String = fromPattern) =
        parse(date, fromPattern)?.let { formatMillis(it, toPattern) } ?: date

    /** The last [count] days, formatted with [pattern]. */
    fun getWeekDateStrings(count: Int, pattern: String) = lastDays(count).map { formatMillis(it, pattern) }
    fun getFormattedDays(pattern: String) = getWeekDateStrings(7, pattern)

    /** The x positions of the weekly charts: the weeks of the year of the last seven weeks, as [weekIndices]. */
    fun getDayNumbers() = weekIndices()

    /** Day number first, e.g. "4 Mon". */
    fun weekLabels(count: Int) = getWeekDateStrings(count, "d EEE")

    /** Day number last, e.g. "Mon 4". */
    fun getWeekDays() = getWeekDateStrings(7, "EEE d")
    fun getWeekDayLabels() = getWeekDateStrings(7, "EEE")
    fun weekDayLabels() = getWeekDayLabels()

    /** The weeks of the year of the last seven weeks. */
    fun weekIndices() = lastWeeks().map { weekOfYear(it) }
    fun getWeekIndices() = weekIndices()

    /** The last seven weeks, newest bound first: the end of today, then the start of the oldest week. */
    fun getWeekRange() = Pair(endOfDay(), lastWeeks().first())

    fun getWeekRangeLabel() = formatMillis(lastWeeks().first(), "MMM d") + " - " + formatMillis(nowMillis(), "MMM d")

    /** The first and last day of the week of [calendar]. */
    fun getWeekLabels(calendar: Calendar): Pair<String, String> {
        val start = weekStart(calendar.timeInMillis)
        val first = formatMillis(start.timeInMillis, "MMM d")
        // Six days past the first day is the last day of the same week.
        start.add(Calendar.DAY_OF_MONTH, 6)
        return Pair(first, formatMillis(start.timeInMillis, "MMM d"))
    }

    fun monthLabel() = formatMillis(nowMillis(), "MMMM yyyy")

    private fun parse(date: String, pattern: String) = try {
        // DateFormat.parse reads from the start and ignores trailing text; the default lenient
        // mode rolls out-of-range fields over, e.g. Feb 30 into March.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date)?.time
    } catch (e: ParseException) {
        // An unparseable string gives null, never an exception; callers pick the fallback.
        null
    }

    /**
     * Midnight of the day of millis in the default time zone; the other day and week bounds start
     * from it.
     */
    private fun dayStart(millis: Long) = newCalendar(millis).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * firstDayOfWeek follows the default locale, Sunday or Monday for example, so the week start
     * depends on locale.
     */
    private fun weekStart(millis: Long) = dayStart(millis).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }

    /**
     * Oldest first: count 7 gives today minus 6 days up to today; 0 or less gives an empty list.
     */
    private fun lastDays(count: Int) = (count - 1 downTo 0).map { dayStart(nowMillis()).apply { add(Calendar.DAY_OF_MONTH, -it) }.timeInMillis }

    /**
     * Seven week starts, oldest first; first() is the start of the week six weeks before this one.
     */
    private fun lastWeeks() = (6 downTo 0).map { weekStart(nowMillis()).apply { add(Calendar.WEEK_OF_YEAR, -it) }.timeInMillis }
}
