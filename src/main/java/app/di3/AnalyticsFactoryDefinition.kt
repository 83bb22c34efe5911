package app.di3

import org.koin.core.scope.Scope
import ym.a_2

/**
 * Builds a UserRepository from the UserApiDataSource in the scope.
 */
object AnalyticsFactoryDefinition : Function2<Scope, a_2, user.data.UserRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): user.data.UserRepository {
        // A UserApiDataSource definition must exist, or this get throws.
        val userApiDataSource = scope.get<user.data.UserApiDataSource>()
        return user.data.UserRepository(userApiDataSource)
    }
}
