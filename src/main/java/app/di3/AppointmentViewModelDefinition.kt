/*
 * Builds an AppointmentViewModel by resolving, in constructor order, the concrete
 * AppointmentRepositoryImpl, the ContentRepository and WeekDates from the current Koin scope.
 */
package app.di3

import api.appointment.AppointmentRepositoryImpl
import app.appointments.AppointmentViewModel
import app.content.ContentRepository
import calendar.WeekDates
import org.koin.core.scope.Scope

val AppointmentViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> AppointmentViewModel = { params ->
    AppointmentViewModel(
        get<AppointmentRepositoryImpl>(),
        get<ContentRepository>(),
        get<WeekDates>()
    )
}
