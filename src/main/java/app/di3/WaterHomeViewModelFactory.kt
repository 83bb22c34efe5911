/*
 * Creates a WaterHomeViewModel from the WaterRepository2 and WeekDates resolved in the given Koin
 * scope. Parameters are ignored.
 */
package app.di3

import app.water.WaterHomeViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import water.WaterRepository2

val WaterHomeViewModelFactory : Function2<Scope, ParametersHolder, WaterHomeViewModel>
    get() = { scope, parameters -> WaterHomeViewModel(scope.get(WaterRepository2::class, null, null), scope.get(WeekDates::class, null, null)) }
