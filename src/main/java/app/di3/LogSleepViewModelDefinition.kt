package app.di3

import app.api.PatientApi
import calendar.WeekDates
import com.squareup.moshi.Moshi
import org.koin.core.scope.Scope
import sleep.LogSleepViewModel

/**
 * Sleep logging gets the patient API, week dates and a Moshi dependency.
 */
private val LogSleepViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> LogSleepViewModel = { params ->
    LogSleepViewModel(
        get<PatientApi>(),
        get<WeekDates>(),
        get<Moshi>()
    )
}
