package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import datasource.RemoteDataSource
import ym.a_2

/**
 * Builds a RemoteDataSource from the scope's PatientApi.
 */
object RemoteDataSourceFactoryDefinition : Function2<Scope, a_2, RemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): RemoteDataSource {
        // LocalDataSource resolution also passes through this lookup.
        val patientApi = scope.get<PatientApi>()
        return RemoteDataSource(patientApi)
    }
}
