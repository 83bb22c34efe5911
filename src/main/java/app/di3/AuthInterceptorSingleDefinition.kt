/*
 * Builds a MessageRepository from one scope dependency, looked up by its constructor parameter
 * type; the parameters are ignored.
 */
package app.di3

import app.message.data.MessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthInterceptorSingleDefinition: Function2<Scope, ParametersHolder, MessageRepository> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    MessageRepository(
        scope.get(),
    )
}
