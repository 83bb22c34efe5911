/*
 * Builds an ActivityLogRepository from the ActivityLogRemoteDataSource in the Koin scope, a type
 * that NetworkClientDefinition in this package creates from PatientApi, giving an API, data
 * source, repository chain.
 */
package app.di3

import org.koin.core.scope.Scope
import app.activitylog.data.ActivityLogRemoteDataSource
import app.activitylog.data.ActivityLogRepository
import org.koin.core.parameter.ParametersHolder

object CryptoServiceDefinition : Function2<Scope, ParametersHolder, ActivityLogRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActivityLogRepository {
        val remoteDataSource = scope.get<ActivityLogRemoteDataSource>()
        return ActivityLogRepository(remoteDataSource)
    }
}
