/*
 * Creates a food.list FoodViewModel from the FoodRepository in the given Koin scope.
 */
package app.di3

import api.food.FoodRepository
import food.list.FoodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FoodListViewModelFactory : Function2<Scope, ParametersHolder, FoodViewModel>
    get() = { scope, parameters -> FoodViewModel(scope.get(FoodRepository::class, null, null)) }
