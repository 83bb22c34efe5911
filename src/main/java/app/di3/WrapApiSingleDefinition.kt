/*
 * Builds an ActivityRemoteDataSource from one dependency that the scope resolves by constructor
 * parameter type; the parameters are unused.
 */
package app.di3

import app.activity.repository.ActivityRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WrapApiSingleDefinition: Function2<Scope, ParametersHolder, ActivityRemoteDataSource> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ActivityRemoteDataSource(
        scope.get(),
    )
}
