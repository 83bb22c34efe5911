package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.content.ContentRemoteDataSourceImpl
import ym.a_2

/**
 * Builds the content data source by handing it the scope's PatientApi.
 */
object SettingsRepositoryDefinition : Function2<Scope, a_2, ContentRemoteDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ContentRemoteDataSourceImpl {
        // This binds the concrete Impl type, so consumers must ask for that type.
        val patientApi = scope.get<PatientApi>()
        return ContentRemoteDataSourceImpl(patientApi)
    }
}
