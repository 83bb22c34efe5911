/*
 * Creates a VitalHomeViewModel from the VitalRepository and WeekDates resolved in the given Koin
 * scope. Parameters are ignored.
 */
package app.di3

import app.res.VitalHomeViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vitals.data.VitalRepository

val VitalHomeViewModelFactory : Function2<Scope, ParametersHolder, VitalHomeViewModel>
    get() = { scope, parameters -> VitalHomeViewModel(scope.get(VitalRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
