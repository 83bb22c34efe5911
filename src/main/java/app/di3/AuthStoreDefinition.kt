/*
 * Wraps the PatientApi resolved from the Koin scope in a MedicationRemoteDataSource; scope.get
 * throws if no PatientApi definition is reachable, so one must be registered first.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import medication.MedicationRemoteDataSource
import org.koin.core.parameter.ParametersHolder

object AuthStoreDefinition : Function2<Scope, ParametersHolder, MedicationRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MedicationRemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        return MedicationRemoteDataSource(patientApi)
    }
}
