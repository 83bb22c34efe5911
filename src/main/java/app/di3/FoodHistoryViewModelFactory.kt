/*
 * Creates a FoodHistoryViewModel from the FoodRepository and WeekDates registered in the caller's
 * Koin scope. Call-time parameters are ignored.
 */
package app.di3

import api.food.FoodRepository
import app.food.history.FoodHistoryViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FoodHistoryViewModelFactory : Function2<Scope, ParametersHolder, FoodHistoryViewModel>
    get() = { scope, parameters -> FoodHistoryViewModel(scope.get(FoodRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
