/*
 * Builds the history list view model, imported under the AppointmentFeedViewModel alias, from the
 * appointment repository, week dates and the userId read from UserPreferences when the lambda
 * runs.
 */
package app.di3

import api.appointment.AppointmentRepositoryImpl
import app.storage.UserPreferences
import app.appointments.history.HistoryListViewModel as AppointmentFeedViewModel
import calendar.WeekDates
import org.koin.core.scope.Scope

val AppointmentFeedViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> AppointmentFeedViewModel = { params ->
    AppointmentFeedViewModel(
        get<AppointmentRepositoryImpl>(),
        get<UserPreferences>().userId,
        get<WeekDates>()
    )
}
