package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import ym.a_2

/**
 * Builds a UserApiDataSource from the scope's PatientApi.
 */
object TimerServiceFactoryDefinition : Function2<Scope, a_2, user.data.UserApiDataSource> {
    override fun invoke(scope: Scope, parametersHolder: a_2): user.data.UserApiDataSource {
        // UserRepository resolution also depends on this lookup.
        val patientApi = scope.get<PatientApi>()
        return user.data.UserApiDataSource(patientApi)
    }
}
