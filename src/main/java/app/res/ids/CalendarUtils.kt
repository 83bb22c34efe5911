package app.res.ids

import java.util.Calendar

// Check if two Calendar objects have the same year, month and day
fun Calendar.isSameDay(incoming: Calendar): Boolean =
    this.run {
        // Get the year of this calendar
        val thisYear = get(Calendar.YEAR)

        // Get the year of the other calendar
        val otherYear = incoming.get(Calendar.YEAR)

        // Get the month of this calendar (0-based, so January is 0)
        val thisMonth = get(Calendar.MONTH)

        // Get the month of the other calendar (0-based, so January is 0)
        val otherMonth = incoming.get(Calendar.MONTH)

        // Get the day of the month of this calendar
        val thisMonthDay = get(Calendar.DAY_OF_MONTH)

        // Get the day of the month of the other calendar
        val otherMonthDay = incoming.get(Calendar.DAY_OF_MONTH)

        // Check if the years, months, and days are the same
        thisYear == otherYear && thisMonth == otherMonth && thisMonthDay == otherMonthDay
    }
