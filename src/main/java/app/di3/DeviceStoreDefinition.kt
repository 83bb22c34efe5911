/*
 * Builds a MedicationRepository from the MedicationRemoteDataSource resolved in the Koin scope;
 * AuthStoreDefinition in this package builds that data source from PatientApi, so the repository
 * sits at the end of that chain.
 */
package app.di3

import org.koin.core.scope.Scope
import medication.MedicationRemoteDataSource
import medication.MedicationRepository
import org.koin.core.parameter.ParametersHolder

object DeviceStoreDefinition : Function2<Scope, ParametersHolder, MedicationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MedicationRepository {
        val medicationRemoteDataSource = scope.get<MedicationRemoteDataSource>()
        return MedicationRepository(medicationRemoteDataSource)
    }
}
