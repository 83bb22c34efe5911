package app.di3

import org.koin.android.ext.koin.androidApplication
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The logger receives whatever androidApplication derives from this scope, not a direct type lookup.
 */
val ImAdapterSingleDefinition: Function2<Scope, ParametersHolder, Logger> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    Logger(
        scope.androidApplication(),
    )
}
