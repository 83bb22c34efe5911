package app.di3

import org.koin.core.scope.Scope
import datasource.LocalDataSource
import datasource.RemoteDataSource
import ym.a_2

/**
 * Builds a LocalDataSource that wraps the RemoteDataSource from the scope.
 */
object LocalDataSourceFactoryDefinition : Function2<Scope, a_2, LocalDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): LocalDataSource {
        // Needs a RemoteDataSource definition, which in turn needs PatientApi.
        val remoteDataSource = scope.get<RemoteDataSource>()
        return LocalDataSource(remoteDataSource)
    }
}
