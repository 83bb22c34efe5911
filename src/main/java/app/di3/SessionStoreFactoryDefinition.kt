/*
 * Builds a FoodRepository from one dependency that the scope resolves by the type of its
 * constructor parameter.
 */
package app.di3

import api.food.FoodRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionStoreFactoryDefinition: Function2<Scope, ParametersHolder, FoodRepository> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    FoodRepository(
        scope.get(),
    )
}
