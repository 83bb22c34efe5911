package app.di3

import org.koin.core.scope.Scope
import app.content.ContentRemoteDataSourceImpl
import app.content.ContentRepository
import ym.a_2

/**
 * Builds a ContentRepository on the content data source from the scope.
 */
object UserRepositoryDefinition : Function2<Scope, a_2, ContentRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ContentRepository {
        // Looked up by the concrete Impl type, matching how it is bound elsewhere.
        val contentRemoteDataSource = scope.get<ContentRemoteDataSourceImpl>()
        return ContentRepository(contentRemoteDataSource)
    }
}
