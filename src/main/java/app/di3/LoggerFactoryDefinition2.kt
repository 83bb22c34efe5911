package app.di3

import org.koin.core.scope.Scope
import logging.Logger
import ym.a_2

/**
 * Logger Factory - Creates a Logger instance
 */
object LoggerFactoryDefinition2 : Function2<Scope, a_2, Logger> {
    /**
     * Ignores the scope and parameters; each call returns the app's one Logger.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Logger {
        return Logger
    }
}
