/*
 * Builds a RemoteDataSource over the PatientApi from the Koin scope;
 * LocalDataSourceFactoryDefinition in this package consumes it to build a LocalDataSource.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import datasource.RemoteDataSource
import org.koin.core.parameter.ParametersHolder

object RemoteDataSourceFactoryDefinition : Function2<Scope, ParametersHolder, RemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        return RemoteDataSource(patientApi)
    }
}
