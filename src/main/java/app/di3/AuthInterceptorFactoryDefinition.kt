/*
 * Builds a BowelRepository2 from one scope dependency, resolved by its constructor parameter type;
 * the resolution parameters are ignored.
 */
package app.di3

import app.bowel.data.BowelRepository2 as BowelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthInterceptorFactoryDefinition: Function2<Scope, ParametersHolder, BowelRepository> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    BowelRepository(
        scope.get(),
    )
}
