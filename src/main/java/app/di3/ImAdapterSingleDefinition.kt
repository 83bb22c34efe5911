package app.di3

import im.b_2
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The logger receives whatever b_2.a derives from this scope, not a direct type lookup.
 */
val ImAdapterSingleDefinition: Function2<Scope, ParametersHolder, Logger> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    Logger(
        b_2.a(
            scope,
        ),
    )
}
