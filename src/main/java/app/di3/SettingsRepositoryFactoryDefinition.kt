package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.checklist3.ChecklistRemoteDataSource
import ym.a_2

/**
 * Builds a ChecklistRemoteDataSource from the PatientApi held in the scope.
 */
object SettingsRepositoryFactoryDefinition : Function2<Scope, a_2, ChecklistRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ChecklistRemoteDataSource {
        // Every checklist repository built here depends on this same PatientApi lookup.
        val patientApi = scope.get<PatientApi>()
        return ChecklistRemoteDataSource(patientApi)
    }
}
