/*
 * Builds a FacesheetDataSourceImpl from one dependency that the scope resolves by the type of its
 * constructor parameter.
 */
package app.di3

import app.profile.facesheet2.FacesheetDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ImAdapterFactoryDefinition: Function2<Scope, ParametersHolder, FacesheetDataSourceImpl> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    FacesheetDataSourceImpl(
        scope.get(),
    )
}
