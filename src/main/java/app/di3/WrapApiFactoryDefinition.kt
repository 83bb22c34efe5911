/*
 * Builds a FoodRemoteDataSource from one dependency that the scope resolves by the type of its
 * constructor parameter.
 */
package app.di3

import api.food.FoodRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WrapApiFactoryDefinition: Function2<Scope, ParametersHolder, FoodRemoteDataSource> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    FoodRemoteDataSource(
        scope.get(),
    )
}
