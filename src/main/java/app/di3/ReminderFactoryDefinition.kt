/*
 * Builds a HelpRepositoryImpl around the HelpRemoteDataSource resolved from the Koin scope;
 * scope.get throws if no HelpRemoteDataSource definition is reachable, and the parameters holder
 * is not read.
 */
package app.di3

import org.koin.core.scope.Scope
import app.help.repository.HelpRemoteDataSource
import app.help.repository.HelpRepositoryImpl
import org.koin.core.parameter.ParametersHolder

object ReminderFactoryDefinition : Function2<Scope, ParametersHolder, HelpRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HelpRepositoryImpl {
        val helpRemoteDataSource = scope.get<HelpRemoteDataSource>()
        return HelpRepositoryImpl(helpRemoteDataSource)
    }
}
