/*
 * Builds an ActivityRepository from one scope dependency, looked up by its constructor parameter
 * type, and ignores the resolution parameters.
 */
package app.di3

import app.activity.repository.ActivityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionStoreSingleDefinition: Function2<Scope, ParametersHolder, ActivityRepository> = single@{
    scope: Scope,
    it: ParametersHolder,
    ->
    ActivityRepository(
        scope.get(),
    )
}
