/*
 * Builds a LocalDataSource that takes the RemoteDataSource from the Koin scope, which
 * RemoteDataSourceFactoryDefinition in this package creates from PatientApi.
 */
package app.di3

import org.koin.core.scope.Scope
import datasource.LocalDataSource
import datasource.RemoteDataSource
import org.koin.core.parameter.ParametersHolder

object LocalDataSourceFactoryDefinition : Function2<Scope, ParametersHolder, LocalDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalDataSource {
        val remoteDataSource = scope.get<RemoteDataSource>()
        return LocalDataSource(remoteDataSource)
    }
}
