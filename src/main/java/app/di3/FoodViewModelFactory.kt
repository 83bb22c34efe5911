/*
 * Creates a FoodHomeViewModel from the FoodRepository and WeekDates resolved in the caller's Koin
 * scope, without reading the parameters.
 */
package app.di3

import api.food.FoodRepository
import calendar.WeekDates
import com.calnovex.patient.food.FoodHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FoodViewModelFactory : Function2<Scope, ParametersHolder, FoodHomeViewModel>
    get() = { scope, parameters -> FoodHomeViewModel(scope.get(FoodRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
