/*
 * Builds a MessageRemoteDataSource from one dependency that the scope resolves by the type of its
 * constructor parameter.
 */
package app.di3

import app.message.data.MessageRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthTokenSingleDefinition: Function2<Scope, ParametersHolder, MessageRemoteDataSource> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    MessageRemoteDataSource(
        scope.get(),
    )
}
