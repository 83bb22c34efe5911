/*
 * Creates a BowelHomeViewModel from a BowelRepository2 and a WeekDates, both resolved from the
 * given Koin scope with no qualifier or parameters.
 */
package app.di3

import app.bowel.BowelHomeViewModel
import app.bowel.data.BowelRepository2
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BowelHomeViewModelFactory : Function2<Scope, ParametersHolder, BowelHomeViewModel>
    get() = { scope, parameters -> BowelHomeViewModel(scope.get(BowelRepository2::class, null, null), scope.get(WeekDates::class, null, null)) }
