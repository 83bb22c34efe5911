/*
 * Supplies the Calendar from a new WeekDates instance, and reads neither the scope nor the
 * parameters.
 */
package app.di3

import calendar.WeekDates
import java.util.Calendar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CalendarFactoryDefinition: Function2<Scope, ParametersHolder, Calendar> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    WeekDates().newCalendar()
}
