/*
 * Builds an AppointmentHomeViewModel from the WeekDates found in the given Koin scope.
 */
package app.di3

import app.appointments.home.AppointmentHomeViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppointmentHomeViewModelFactory : (Scope, ParametersHolder) -> AppointmentHomeViewModel {
    /**
     * Parameters are unused, and resolution fails if no WeekDates definition exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppointmentHomeViewModel =
        AppointmentHomeViewModel(scope.get<WeekDates>())
}
