/*
 * Builds a ChecklistRepository around the ChecklistRemoteDataSource resolved from the Koin scope;
 * SettingsRepositoryFactoryDefinition in this package creates that data source from PatientApi.
 */
package app.di3

import org.koin.core.scope.Scope
import app.checklist3.ChecklistRemoteDataSource
import app.checklist3.ChecklistRepository
import org.koin.core.parameter.ParametersHolder

object SessionStoreFactoryDefinition2 : Function2<Scope, ParametersHolder, ChecklistRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChecklistRepository {
        val checklistRemoteDataSource = scope.get<ChecklistRemoteDataSource>()
        return ChecklistRepository(checklistRemoteDataSource)
    }
}
