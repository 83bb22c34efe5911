/*
 * Builds a BowelRemoteDataSource from one dependency that the scope resolves by the type of its
 * constructor parameter.
 */
package app.di3

import app.bowel.data.BowelRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HttpConfigSingleDefinition: Function2<Scope, ParametersHolder, BowelRemoteDataSource> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    BowelRemoteDataSource(
        scope.get(),
    )
}
