/*
 * Creates a VitalHistoryViewModel from the VitalRepository and WeekDates in the caller's Koin
 * scope, without reading call-time parameters.
 */
package app.di3

import app.vitals.ui.VitalHistoryViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vitals.data.VitalRepository

val VitalHistoryViewModelFactory : Function2<Scope, ParametersHolder, VitalHistoryViewModel>
    get() = { scope, parameters -> VitalHistoryViewModel(scope.get(VitalRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
