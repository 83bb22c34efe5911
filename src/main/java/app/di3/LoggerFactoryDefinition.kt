/*
 * Builds a FacesheetRemoteDataSource from one dependency that the scope resolves by the type of
 * its constructor parameter.
 */
package app.di3

import app.profile.facesheet2.FacesheetRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoggerFactoryDefinition: Function2<Scope, ParametersHolder, FacesheetRemoteDataSource> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    FacesheetRemoteDataSource(
        scope.get(),
    )
}
