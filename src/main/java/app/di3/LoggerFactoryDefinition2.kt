package app.di3

import org.koin.core.scope.Scope
import logging.Logger
import org.koin.core.parameter.ParametersHolder

/**
 * Logger Factory - Creates a Logger instance
 */
object LoggerFactoryDefinition2 : Function2<Scope, ParametersHolder, Logger> {
    /**
     * Ignores the scope and parameters; each call returns the app's one Logger.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Logger {
        return Logger
    }
}
