/*
 * Builds a SymptomRemoteDataSource over the PatientApi resolved from the Koin scope;
 * RemoteDataSourceDefinition in this package wraps it in a SymptomRepository2.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.symptom.repository.SymptomRemoteDataSource
import org.koin.core.parameter.ParametersHolder

object LocalDataSourceDefinition : Function2<Scope, ParametersHolder, SymptomRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SymptomRemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        return SymptomRemoteDataSource(patientApi)
    }
}
