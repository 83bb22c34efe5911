/*
 * Builds a UserApiDataSource over the PatientApi from the Koin scope; AnalyticsFactoryDefinition
 * in this package wraps it in a UserRepository.
 */
package app.di3

import org.koin.core.scope.Scope
import app.api.PatientApi
import org.koin.core.parameter.ParametersHolder

object TimerServiceFactoryDefinition : Function2<Scope, ParametersHolder, user.data.UserApiDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): user.data.UserApiDataSource {
        val patientApi = scope.get<PatientApi>()
        return user.data.UserApiDataSource(patientApi)
    }
}
