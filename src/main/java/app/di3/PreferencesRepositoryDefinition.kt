/*
 * Builds a VitalRemoteDataSource over the PatientApi from the Koin scope; SessionStoreDefinition
 * in this package wraps this data source in a VitalRepository.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import vitals.data.VitalRemoteDataSource
import org.koin.core.parameter.ParametersHolder

object PreferencesRepositoryDefinition : Function2<Scope, ParametersHolder, VitalRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VitalRemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        return VitalRemoteDataSource(patientApi)
    }
}
