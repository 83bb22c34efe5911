/*
 * Builds a ChecklistRemoteDataSource over the PatientApi from the Koin scope;
 * SessionStoreFactoryDefinition2 in this package wraps it in a ChecklistRepository.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.checklist3.ChecklistRemoteDataSource
import org.koin.core.parameter.ParametersHolder

object SettingsRepositoryFactoryDefinition : Function2<Scope, ParametersHolder, ChecklistRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChecklistRemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        return ChecklistRemoteDataSource(patientApi)
    }
}
