/*
 * Builds a ConfigureFeatureStore from two scope lookups, each resolved by the type of the matching
 * constructor parameter.
 */
package app.di3

import app.setup.ConfigureFeatureStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileRepositorySingleDefinition: Function2<Scope, ParametersHolder, ConfigureFeatureStore> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ConfigureFeatureStore(
        scope.get(),
        scope.get(),
    )
}
