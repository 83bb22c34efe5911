/*
 * Builds a UserRepository on top of the UserApiDataSource that the Koin scope resolves; the
 * parameters passed in are never read.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AnalyticsFactoryDefinition : Function2<Scope, ParametersHolder, user.data.UserRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): user.data.UserRepository {
        val userApiDataSource = scope.get<user.data.UserApiDataSource>()
        return user.data.UserRepository(userApiDataSource)
    }
}
