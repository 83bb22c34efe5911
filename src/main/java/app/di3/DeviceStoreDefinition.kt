package app.di3

import org.koin.core.scope.Scope
import medication.MedicationRemoteDataSource
import medication.MedicationRepository
import ym.a_2

/**
 * Builds a MedicationRepository on the MedicationRemoteDataSource from the scope.
 */
object DeviceStoreDefinition : Function2<Scope, a_2, MedicationRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): MedicationRepository {
        // Requires a MedicationRemoteDataSource definition, which itself needs PatientApi.
        val medicationRemoteDataSource = scope.get<MedicationRemoteDataSource>()
        return MedicationRepository(medicationRemoteDataSource)
    }
}
