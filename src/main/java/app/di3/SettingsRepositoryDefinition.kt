/*
 * Builds a ContentRemoteDataSourceImpl over the PatientApi in the Koin scope;
 * UserRepositoryDefinition requests this concrete type when building a ContentRepository.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import app.content.ContentRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder

object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, ContentRemoteDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContentRemoteDataSourceImpl {
        val patientApi = scope.get<PatientApi>()
        return ContentRemoteDataSourceImpl(patientApi)
    }
}
