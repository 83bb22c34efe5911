package app.di3

import app.api.PatientApi
import calendar.WeekDates
import di.t_2
import org.koin.core.scope.Scope
import sleep.LogSleepViewModel

/**
 * Sleep logging gets the patient API, week dates and a t_2 dependency.
 */
private val LogSleepViewModelDefinition: Scope.(ym.a_2) -> LogSleepViewModel = { params ->
    LogSleepViewModel(
        get<PatientApi>(),
        get<WeekDates>(),
        get<t_2>()
    )
}
