package app.di3

import org.koin.core.scope.Scope
import app.checklist3.ChecklistRemoteDataSource
import app.checklist3.ChecklistRepository
import ym.a_2

/**
 * Builds a ChecklistRepository from the ChecklistRemoteDataSource in the scope.
 */
object SessionStoreFactoryDefinition2 : Function2<Scope, a_2, ChecklistRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ChecklistRepository {
        // A ChecklistRemoteDataSource definition must be registered, or this get throws.
        val checklistRemoteDataSource = scope.get<ChecklistRemoteDataSource>()
        return ChecklistRepository(checklistRemoteDataSource)
    }
}
