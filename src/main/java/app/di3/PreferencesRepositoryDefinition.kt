package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import vitals.data.VitalRemoteDataSource
import ym.a_2

/**
 * Wraps the scope's PatientApi in a VitalRemoteDataSource.
 */
object PreferencesRepositoryDefinition : Function2<Scope, a_2, VitalRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): VitalRemoteDataSource {
        // Fails at resolution if no PatientApi is defined.
        val patientApi = scope.get<PatientApi>()
        return VitalRemoteDataSource(patientApi)
    }
}
