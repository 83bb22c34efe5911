/*
 * Builds an ActivityLogRemoteDataSource over the PatientApi from the Koin scope;
 * CryptoServiceDefinition in this package consumes this type to build an ActivityLogRepository.
 */
package app.di3

import org.koin.core.scope.Scope
import app.activitylog.data.ActivityLogRemoteDataSource
import app.api.PatientApi
import org.koin.core.parameter.ParametersHolder

object NetworkClientDefinition : Function2<Scope, ParametersHolder, ActivityLogRemoteDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActivityLogRemoteDataSource {
        val patientApi = scope.get<PatientApi>()
        return ActivityLogRemoteDataSource(patientApi)
    }
}
