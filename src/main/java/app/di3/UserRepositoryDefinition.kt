/*
 * Builds a ContentRepository from the ContentRemoteDataSourceImpl in the Koin scope, looked up by
 * that concrete type, which SettingsRepositoryDefinition in this package provides.
 */
package app.di3

import org.koin.core.scope.Scope
import app.content.ContentRemoteDataSourceImpl
import app.content.ContentRepository
import org.koin.core.parameter.ParametersHolder

object UserRepositoryDefinition : Function2<Scope, ParametersHolder, ContentRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContentRepository {
        val contentRemoteDataSource = scope.get<ContentRemoteDataSourceImpl>()
        return ContentRepository(contentRemoteDataSource)
    }
}
