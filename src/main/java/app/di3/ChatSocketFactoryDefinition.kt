/*
 * Creates a FeatureFlags with no arguments, so the scope and the parameters go unused.
 */
package app.di3

import app.setup.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChatSocketFactoryDefinition: Function2<Scope, ParametersHolder, FeatureFlags> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    FeatureFlags()
}
