/*
 * Creates an AddFoodViewModel whose FoodRepository is looked up in the caller's Koin scope. The
 * parameters argument is ignored.
 */
package app.di3

import api.food.FoodRepository
import app.food.result.AddFoodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AddFoodViewModelFactory : Function2<Scope, ParametersHolder, AddFoodViewModel>
    get() = { scope, parameters -> AddFoodViewModel(scope.get(FoodRepository::class, null, null)) }
