/*
 * Builds a DallaNexViewModel from the WaterRepository2 and WeekDates taken from the caller's Koin
 * scope. The ParametersHolder argument is not read.
 */
package app.di3

import app.dallanex.DallaNexViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import water.WaterRepository2

val DallaNexViewModelFactory : Function2<Scope, ParametersHolder, DallaNexViewModel>
    get() = { scope, parameters -> DallaNexViewModel(scope.get(WaterRepository2::class, null, null), scope.get(WeekDates::class, null, null)) }
