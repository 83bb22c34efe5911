package app.di3

import org.koin.core.scope.Scope
import app.activitylog.data.ActivityLogRemoteDataSource
import app.activitylog.data.ActivityLogRepository
import ym.a_2

/**
 * Builds an ActivityLogRepository on the activity log data source from the scope.
 */
object CryptoServiceDefinition : Function2<Scope, a_2, ActivityLogRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ActivityLogRepository {
        // Requires an ActivityLogRemoteDataSource definition, which itself needs PatientApi.
        val remoteDataSource = scope.get<ActivityLogRemoteDataSource>()
        return ActivityLogRepository(remoteDataSource)
    }
}
