/*
 * Creates a FoodSearchViewModel from a FoodRepository, an AnalyticsTracker and a WeekDates,
 * resolved from the given Koin scope in constructor order.
 */
package app.di3

import api.food.FoodRepository
import app.analytics.AnalyticsTracker
import app.food.search.FoodSearchViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FoodSearchViewModelFactory : Function2<Scope, ParametersHolder, FoodSearchViewModel>
    get() = { scope, parameters -> FoodSearchViewModel(scope.get(FoodRepository::class, null, null), scope.get(AnalyticsTracker::class, null, null), scope.get(WeekDates::class, null, null)) }
