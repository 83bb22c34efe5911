/*
 * Supplies a new WeekDates each time it is invoked, for lazy delegates.
 */
package com.calnovex.core.view

import calendar.WeekDates

internal object DateUtilsInitializer: () -> WeekDates {
    override fun invoke() = WeekDates()
}
